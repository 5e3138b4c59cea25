/*
 * Registers a new account through the shared account manager and drives the signup screen from the
 * request's progress. The reused callback starts loading on start. It stops loading and calls
 * onSignupCompleted on success, or stops loading and shows the error's title and message on
 * failure. Some request fields are fixed literals rather than user input.
 */
package com.lanmezo.ed.presenter;

import android.content.Context;

import com.lanmezo.ed.common.BasePresenter;
import com.lanmezo.ed.ui.viewmodel.EDSISignupView;
import com.lanmezo.sfnetworkinglib.logic.SFAccountManager;
import com.lanmezo.sfnetworkinglib.logic.callbacks.SFRequestCallback;
import com.lanmezo.sfnetworkinglib.logic.models.SFError;

public class EDSSignupPresenter extends BasePresenter {

    private Context context;
    /**
     * This is the view that getBaseView returns, so every callback step reaches the screen through
     * it.
     */
    private EDSISignupView signupView;
    private SFAccountManager accountManager;


    private SFRequestCallback signUpCallback = new SFRequestCallback() {
        @Override
        public void onStarted() {
            getBaseView().startLoading();
        }

        @Override
        public void onFinished() {
            getBaseView().stopLoading();
            getBaseView().onSignupCompleted();
        }

        @Override
        public void onError(SFError e) {
            getBaseView().stopLoading();
            getBaseView().showErrorDialog(e.getTitle(), e.getMessage());
        }
    };

    public EDSSignupPresenter(Context context, EDSISignupView iView) {
        this.context = context;
        signupView = iView;
        accountManager = SFAccountManager.getInstance();
    }


    public void signup(String email, String password, String givenName, String firstName, String lastName, String birthdate, String sector){
        // Besides the caller's values, the request always carries the literals "unknown", "GB" and
        // "English" in fixed positions around sector, so every signup from this screen sends the
        // same three values.
        accountManager.signUpWithEmail(signUpCallback, email, password, givenName, firstName, lastName, birthdate, "unknown", "GB", sector, "English" );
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
    public EDSISignupView getBaseView() {
        return signupView;
    }
}
