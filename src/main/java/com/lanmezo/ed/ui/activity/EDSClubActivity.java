/*
 * Entry screen for the club section, offering a new-member path and a login path. onNew launches
 * EDSSignUpActivity and then EDSTutorialActivity, and onLogin launches EDSLoginActivity. This
 * screen is never finished, so it stays beneath whichever flow is started.
 */
package com.lanmezo.ed.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanmezo.ed.android.R;
import com.lanmezo.ed.common.BaseActivity;
import com.lanmezo.ed.common.BasePresenter;

public class EDSClubActivity extends BaseActivity {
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
        return R.layout.activity_club;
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
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        txtTitle.setText("Joe’s Club");
    }

    @OnClick(R.id.btnNew)
    public void onNew() {
        // Sign-up is requested before the tutorial, so the tutorial is the later of the two starts
        // and the last one requested.
        Intent intentSign = new Intent(this, EDSSignUpActivity.class);
        startActivity(intentSign);

        Intent intentTutorial = new Intent(this, EDSTutorialActivity.class);
        startActivity(intentTutorial);
    }

    @OnClick(R.id.btnLogin)
    public void onLogin() {
        Intent intentSign = new Intent(this, EDSLoginActivity.class);
        startActivity(intentSign);
    }
}
