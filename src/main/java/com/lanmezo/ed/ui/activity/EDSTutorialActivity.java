package com.lanmezo.ed.ui.activity;

import android.os.Bundle;

import butterknife.OnClick;

import com.lanmezo.ed.android.R;
import com.lanmezo.ed.common.BaseActivity;
import com.lanmezo.ed.common.BasePresenter;

/**
 * How the club works, as a few plain steps; closing it returns to the screen below.
 */
public class EDSTutorialActivity extends BaseActivity {
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_tutorial;
    }

    @Override
    protected void setupView() {

    }

    @Override
    protected void onRestoreView(Bundle savedInstanceState) {

    }

    @OnClick(R.id.btnTutorialClose)
    public void onClose() {
        this.finish();
    }
}
