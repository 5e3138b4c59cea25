/*
 * Sends a contact message through the shared account manager and mirrors the request's state on
 * the screen. The single callback field serves every sendMessage call. It shows loading at start.
 * On finish it hides loading and calls onMessageSent. On error it hides loading and shows a dialog
 * built from the error's title and message.
 */
package com.lanmezo.ed.presenter;

import android.content.Context;

import com.lanmezo.ed.common.BasePresenter;
import com.lanmezo.ed.ui.viewmodel.EDSIContactUsView;
import com.lanmezo.sfnetworkinglib.logic.SFAccountManager;
import com.lanmezo.sfnetworkinglib.logic.callbacks.SFRequestCallback;
import com.lanmezo.sfnetworkinglib.logic.models.SFError;

public class EDSContactUsPresenter extends BasePresenter {

    private Context context;
    private EDSIContactUsView iView;
    private SFAccountManager accountManager;


    /**
     * Loading is stopped on both exits, so the spinner is cleared whether the request succeeds or
     * fails.
     */
    private SFRequestCallback sendMessageCallback = new SFRequestCallback() {
        @Override
        public void onStarted() {
            getBaseView().startLoading();
        }

        @Override
        public void onFinished() {
            getBaseView().stopLoading();
            getBaseView().onMessageSent();
        }

        @Override
        public void onError(SFError e) {
            getBaseView().stopLoading();
            getBaseView().showErrorDialog(e.getTitle(), e.getMessage());
        }
    };

    public EDSContactUsPresenter(Context context, EDSIContactUsView iView) {
        this.context = context;
        this.iView = iView;
        accountManager = SFAccountManager.getInstance();
    }


    /**
     * Name, email and query are passed unchanged, and no validation happens here.
     */
    public void sendMessage(String name, String email, String query){
        accountManager.sendMessageToBusinessWithName(sendMessageCallback, name, email, query);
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
    public EDSIContactUsView getBaseView() {
        return iView;
    }
}
