/*
 * Runs the sign-in screen. It checks the typed email and password locally, passes valid input to a
 * lazily built EDSLoginPresenter, and routes to the menu when that presenter reports success
 * through the EDSILoginView callback. The static openMenu step is package-visible and accepts any
 * Activity. It tags the signed-in user for push and crash reports, then starts the menu as the
 * root of a fresh task.
 */
package com.lanmezo.ed.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.onesignal.OneSignal;
import com.lanmezo.ed.android.R;
import com.lanmezo.ed.common.BaseActivity;
import com.lanmezo.ed.presenter.EDSLoginPresenter;
import com.lanmezo.ed.ui.view.EDSEditText;
import com.lanmezo.ed.ui.viewmodel.EDSILoginView;
import com.lanmezo.ed.util.EDSDataUtils;
import com.lanmezo.ed.util.MessageDialog;
import com.lanmezo.sfnetworkinglib.logic.models.SFSession;
import com.lanmezo.sfnetworkinglib.logic.utils.SFSessionUtils;

/**
 * Login Activity
 */

public class EDSLoginActivity extends BaseActivity
        implements EDSILoginView {

    @BindView(R.id.edtLoginEmail)
    EDSEditText edtLoginEmail;

    @BindView(R.id.edtLoginPassword)
    EDSEditText edtLoginPassword;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private EDSLoginPresenter loginPresenter;

    @Override
    protected EDSLoginPresenter getPresenter() {
        // Built once on first use and cached, so every later call, including the one from onLogin,
        // reaches the same presenter.
        if (loginPresenter == null) {
            loginPresenter = new EDSLoginPresenter(this, this);
        }
        return loginPresenter;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void setupView() {
        // Fresh setup and restore both run initView, so the toolbar, loader and title are
        // configured on either path.
        this.initView();
    }

    @Override
    protected void onRestoreView(Bundle savedInstanceState) {
        this.initView();
    }

    private void initView() {

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        this.setupLoader();
        txtTitle.setText("Sign in");
    }

    @OnClick(R.id.btnLogin)
    public void onLogin() {
        // Both fields are trimmed first, so a four-character password with trailing spaces still
        // counts as four and is rejected.
        String email = edtLoginEmail.getText().toString().trim();
        String password = edtLoginPassword.getText().toString().trim();

        // Checks run in order. When both fields are bad, one combined message is shown; otherwise
        // the first failing field is reported. For example, a valid email with password "1234"
        // falls through to the length branch. Only when both pass is login called.
        if (!EDSDataUtils.isValidEmail(email) && password.length() < 5) {
            MessageDialog.showMessageDialog(this, getString(R.string.app_name), "Please fill in all fields");
        } else if (!EDSDataUtils.isValidEmail(email)) {
            MessageDialog.showMessageDialog(this, getString(R.string.app_name), "Please fill in a valid email address");
        } else if (password.length() < 5) {
            MessageDialog.showMessageDialog(this, getString(R.string.app_name), "Password should have at least 5 characteres");
        } else {
            this.getPresenter().login(email, password);
        }
    }

    @OnClick(R.id.recover)
    public void onRecovery() {
        Intent intent = new Intent(EDSLoginActivity.this, EDSRecoveryPasswordActivity.class);
        this.startActivity(intent);
    }

    @Override
    public void onLoginCompleted() {
        openMenu(this);
    }

    /**
     * The end of log in, and of sign-up: the signed-in user's push tag and crash key, then the menu.
     */
    static void openMenu(Activity activity) {
        // An empty user id means nobody is signed in, so the push tag is deleted and the crash key
        // cleared instead of keeping an earlier user's id.
        SFSession session = SFSessionUtils.getSession(activity);

        if (!session.getUserId().equalsIgnoreCase("")) {
            OneSignal.sendTag("SF_user_ID", session.getUserId());
            Crashlytics.setString("SF_user_ID", session.getUserId());
        } else {
            OneSignal.deleteTag("SF_user_ID");
            Crashlytics.setString("SF_user_ID", null);
        }

        Intent intent = new Intent(activity, EDSMenuActivity.class);
        // NEW_TASK with CLEAR_TASK makes the menu the root of a new task, and finishAffinity then
        // finishes this activity and those beneath it, so Back from the menu cannot return to
        // sign-in.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("isFirstTime", true);
        activity.startActivity(intent);
        ActivityCompat.finishAffinity(activity);
    }
}
