/*
 * Password-recovery screen: it checks a typed email locally, hands a valid one to its presenter,
 * and closes itself once the presenter reports the email was sent. The presenter is created lazily
 * on the first getPresenter() call, which BaseActivity's onStart makes. The loader dialog is built
 * during initView, so loading can be shown afterwards.
 */
package com.lanmezo.ed.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanmezo.ed.android.R;
import com.lanmezo.ed.common.BaseActivity;
import com.lanmezo.ed.presenter.EDSForgotPasswordPresenter;
import com.lanmezo.ed.ui.view.EDSEditText;
import com.lanmezo.ed.ui.viewmodel.EDSIForgotPasswordView;
import com.lanmezo.ed.util.EDSDataUtils;
import com.lanmezo.ed.util.MessageDialog;

/**
 * Forgot password: sends a reset email to the given address.
 */
public class EDSRecoveryPasswordActivity extends BaseActivity
        implements EDSIForgotPasswordView, DialogInterface.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.edtRecoveryEmail)
    EDSEditText edtRecoveryEmail;

    private EDSForgotPasswordPresenter forgotPasswordPresenter;

    @Override
    protected EDSForgotPasswordPresenter getPresenter() {
        // Built once and reused, so onStart, onStop and onDestroy all reach the same instance.
        if (forgotPasswordPresenter == null) {
            forgotPasswordPresenter = new EDSForgotPasswordPresenter(this, this);
        }
        return forgotPasswordPresenter;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_recovery_password;
    }

    @Override
    protected void setupView() {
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
        // Building the loader here means startLoading finds a dialog ready instead of creating it
        // on demand.
        this.setupLoader();
        txtTitle.setText("Forgot password");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btnRecoverySend)
    public void onSend() {
        // Spaces around the typed email are removed before both the check and the send.
        String email = edtRecoveryEmail.getText().toString().trim();

        if (!EDSDataUtils.isValidEmail(email)) {
            // An invalid email stops here with a dialog and no presenter call.
            MessageDialog.showMessageDialog(this, getString(R.string.app_name), "Please fill in a valid email address");
        } else {
            this.getPresenter().sendEmail(email);
        }
    }

    /**
     * The dialog's button closes the screen, back to login.
     */
    @Override
    public void onEmailSent() {
        MessageDialog.showMessageDialog(this, "Great, that's done!", "We have sent you an email with the steps to reset your password.", this);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Any button of the confirmation dialog lands here, since the button index is ignored, and
        // closes the screen.
        this.finish();
    }
}
