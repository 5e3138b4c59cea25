/*
 * Reads the "title" and "url" extras of the starting intent and puts the title in its own text
 * view over a blank toolbar title. It hosts a new EDSWebFragment carrying the url in webContainer.
 * The same setup runs on a first build and on a restore, and the toolbar's up arrow finishes the
 * activity.
 */
package com.lanmezo.ed.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.lanmezo.ed.android.R;
import com.lanmezo.ed.common.BaseActivity;
import com.lanmezo.ed.common.BasePresenter;
import com.lanmezo.ed.ui.fragment.EDSWebFragment;

/**
 * Shows the "url" extra in an EDSWebFragment under a toolbar titled with the "title" extra.
 */
public class EDSWebActivity extends BaseActivity {
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @Override
    protected int getLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void setupView() {
        initView();
    }

    @Override
    protected void onRestoreView(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        setSupportActionBar(toolbar);
        // getSupportActionBar() is only set after setSupportActionBar(toolbar), so these calls
        // must follow it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's own title is blanked so only txtTitle shows the text.
        getSupportActionBar().setTitle("");
        // With no "title" extra, getStringExtra gives null and the text view shows nothing.
        txtTitle.setText(getIntent().getStringExtra("title"));

        EDSWebFragment webFragment = new EDSWebFragment();
        // With no "url" extra the fragment's url stays null and EDSWebFragment loads no page.
        webFragment.setUrl(getIntent().getStringExtra("url"));
        // replace, so a restore swaps in a new fragment that knows its url.
        getSupportFragmentManager().beginTransaction().replace(R.id.webContainer, webFragment).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, but the event still goes to super, whose answer is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
