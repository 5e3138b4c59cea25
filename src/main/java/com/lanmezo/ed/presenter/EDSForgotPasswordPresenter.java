/*
 * Requests a password-reset email through the shared account manager and drives the
 * forgot-password screen from the request's lifecycle. The one callback field is reused for each
 * sendEmail. It starts loading, then on success stops loading and calls onEmailSent, or on error
 * stops loading and shows the error's title and message.
 */
package com.lanmezo.ed.presenter;

import android.content.Context;

import com.lanmezo.ed.common.BasePresenter;
import com.lanmezo.ed.ui.viewmodel.EDSIForgotPasswordView;
import com.lanmezo.sfnetworkinglib.logic.SFAccountManager;
import com.lanmezo.sfnetworkinglib.logic.callbacks.SFRequestCallback;
import com.lanmezo.sfnetworkinglib.logic.models.SFError;

public class EDSForgotPasswordPresenter extends BasePresenter {

    private Context context;
    /**
     * The view is kept here under a different name; getBaseView returns it, and every callback
     * step goes through getBaseView.
     */
    private EDSIForgotPasswordView forgotView;
    private SFAccountManager accountManager;


    private SFRequestCallback forgotPasswordCallback = new SFRequestCallback() {
        @Override
        public void onStarted() {
            getBaseView().startLoading();
        }

        @Override
        public void onFinished() {
            getBaseView().stopLoading();
            getBaseView().onEmailSent();
        }

        @Override
        public void onError(SFError e) {
            getBaseView().stopLoading();
            getBaseView().showErrorDialog(e.getTitle(), e.getMessage());
        }
    };

    public EDSForgotPasswordPresenter(Context context, EDSIForgotPasswordView iView) {
        this.context = context;
        this.forgotView = iView;
        accountManager = SFAccountManager.getInstance();
    }

    /**
     * The email is forwarded unchanged, with no format check in this class.
     */
    public void sendEmail(String email){
        accountManager.forgotPasswordForEmail(forgotPasswordCallback, email);
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public EDSIForgotPasswordView getBaseView() {
        return forgotView;
    }
}
