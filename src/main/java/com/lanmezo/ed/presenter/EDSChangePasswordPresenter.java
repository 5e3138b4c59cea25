/*
 * Sends a change-password request through the shared account manager and reflects its progress on
 * the screen. One callback object is reused by every changePassword call. It starts loading when
 * the request begins. On completion it stops loading and then either reports success through
 * onNewPasswordSent or shows the error's title and message.
 */
package com.lanmezo.ed.presenter;

import android.content.Context;

import com.lanmezo.ed.common.BasePresenter;
import com.lanmezo.ed.ui.viewmodel.EDSIChangePasswordView;
import com.lanmezo.sfnetworkinglib.logic.SFAccountManager;
import com.lanmezo.sfnetworkinglib.logic.callbacks.SFRequestCallback;
import com.lanmezo.sfnetworkinglib.logic.models.SFError;

public class EDSChangePasswordPresenter extends BasePresenter {

    private Context context;
    private EDSIChangePasswordView iView;
    private SFAccountManager accountManager;


    /**
     * stopLoading always runs before the success or error step, so the spinner is gone before the
     * screen reacts.
     */
    private SFRequestCallback changePasswordCallback = new SFRequestCallback() {
        @Override
        public void onStarted() {
            getBaseView().startLoading();
        }

        @Override
        public void onFinished() {
            getBaseView().stopLoading();
            getBaseView().onNewPasswordSent();
        }

        @Override
        public void onError(SFError e) {
            getBaseView().stopLoading();
            getBaseView().showErrorDialog(e.getTitle(), e.getMessage());
        }
    };

    public EDSChangePasswordPresenter(Context context, EDSIChangePasswordView iView) {
        this.context = context;
        this.iView = iView;
        accountManager = SFAccountManager.getInstance();
    }

    public void changePassword(String lastPassword, String newPassword){
        accountManager.changePasswordWithCurrentPassword(changePasswordCallback,lastPassword,newPassword);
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
     * The covariant return type lets the callback call onNewPasswordSent without a cast.
     */
    @Override
    public EDSIChangePasswordView getBaseView() {
        return iView;
    }
}
