/*
 * Forwards login credentials to the shared account manager and updates the login screen as the
 * request progresses. A single callback field handles every login call. It starts loading when the
 * request begins. It then stops loading and calls either onLoginCompleted or the error dialog with
 * the error's title and message.
 */
package com.lanmezo.ed.presenter;

import android.content.Context;

import com.lanmezo.ed.common.BasePresenter;
import com.lanmezo.ed.ui.viewmodel.EDSILoginView;
import com.lanmezo.sfnetworkinglib.logic.SFAccountManager;
import com.lanmezo.sfnetworkinglib.logic.callbacks.SFRequestCallback;
import com.lanmezo.sfnetworkinglib.logic.models.SFError;

public class EDSLoginPresenter extends BasePresenter {

    private Context context;
    private EDSILoginView iView;
    private SFAccountManager accountManager;

    /**
     * Loading is cleared before the result is shown on both outcomes.
     */
    private SFRequestCallback loginCallback = new SFRequestCallback() {
        @Override
        public void onStarted() {
            getBaseView().startLoading();
        }

        @Override
        public void onFinished() {
            getBaseView().stopLoading();
            getBaseView().onLoginCompleted();
        }

        @Override
        public void onError(SFError e) {
            getBaseView().stopLoading();
            getBaseView().showErrorDialog(e.getTitle(), e.getMessage());
        }
    };

    public EDSLoginPresenter(Context context, EDSILoginView iView) {
        this.context = context;
        this.iView = iView;
        accountManager = SFAccountManager.getInstance();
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

    /**
     * The username is passed to loginWithEmail as its first credential, and the password follows
     * it.
     */
    public void login(String username, String password){
        accountManager.loginWithEmail(loginCallback, username, password);
    }




    @Override
    public EDSILoginView getBaseView() {
        return iView;
    }
}
