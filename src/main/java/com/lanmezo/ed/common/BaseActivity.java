package com.lanmezo.ed.common;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanmezo.ed.android.R;
import com.lanmezo.ed.ui.view.EDSLoaderView;
import com.lanmezo.ed.ui.view.LoaderDialog;
import com.lanmezo.ed.util.MessageDialog;

/**
 * Base screen: sets the layout, binds the views, runs setupView on a fresh start or onRestoreView
 * on a restore, and forwards the lifecycle to the presenter when there is one.
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseView {

    private Unbinder unbinder;
    private LoaderDialog loaderDialog;
    private EDSLoaderView loaderView;

    /**
     * May return null when the screen has no presenter.
     */
    protected abstract BasePresenter getPresenter();

    protected abstract int getLayout();

    protected abstract void setupView();

    protected abstract void onRestoreView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        unbinder = ButterKnife.bind(this);

        if (savedInstanceState == null) {
            setupView();
        } else {
            onRestoreView(savedInstanceState);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (getPresenter() != null) {
            getPresenter().onStart();
        }
    }

    @Override
    protected void onStop() {
        if (getPresenter() != null) {
            getPresenter().onStop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (getPresenter() != null) {
            getPresenter().onDestroy();
        }
        // A loader still showing would leak its window.
        if (loaderDialog != null) {
            loaderDialog.dismiss();
        }
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Builds the loading dialog shown by startLoading, for this screen and the fragments it hosts.
     */
    protected void setupLoader() {
        loaderDialog = new LoaderDialog(this);
        loaderView = (EDSLoaderView) loaderDialog.findViewById(R.id.loaderView);
    }

    @Override
    public void startLoading() {
        if (loaderDialog == null) {
            setupLoader();
        }
        loaderView.startAnimation();
        loaderDialog.show();
    }

    @Override
    public void stopLoading() {
        if (loaderDialog != null) {
            loaderView.stopAnimation();
            loaderDialog.dismiss();
        }
    }

    @Override
    public void showErrorDialog(String title, String message) {
        MessageDialog.showMessageDialog(this, title, message);
    }
}
