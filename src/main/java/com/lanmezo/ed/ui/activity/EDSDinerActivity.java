/*
 * Hosts a screen headed Locations, with a toolbar and an up arrow. The layout carries the content,
 * and this class only sets up the action bar, the same way from setupView and from onRestoreView.
 */
package com.lanmezo.ed.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.lanmezo.ed.android.R;
import com.lanmezo.ed.common.BaseActivity;
import com.lanmezo.ed.common.BasePresenter;

public class EDSDinerActivity extends BaseActivity {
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
        return R.layout.activity_diner;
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
        // The blank action bar title leaves txtTitle as the only visible heading.
        getSupportActionBar().setTitle("");
        txtTitle.setText("Locations");
    }
}
