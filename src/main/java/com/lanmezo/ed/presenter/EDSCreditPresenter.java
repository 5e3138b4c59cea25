/*
 * Asks the shared account manager to refresh the user's plans and reports the outcome to the
 * credit screen. One reusable callback shows loading when the refresh starts. On success it hides
 * loading and calls onUpdateCompleted. On failure it hides loading and shows the error's title and
 * message in a dialog.
 */
package com.lanmezo.ed.presenter;

import android.content.Context;

import com.lanmezo.ed.common.BasePresenter;
import com.lanmezo.ed.ui.viewmodel.EDSICreditView;
import com.lanmezo.sfnetworkinglib.logic.SFAccountManager;
import com.lanmezo.sfnetworkinglib.logic.callbacks.SFRequestCallback;
import com.lanmezo.sfnetworkinglib.logic.models.SFError;

public class EDSCreditPresenter extends BasePresenter {

    private Context context;
    private EDSICreditView iView;
    private SFAccountManager accountManager;


    /**
     * stopLoading is called on both the finished and error paths, so loading never stays visible
     * after a reply.
     */
    private SFRequestCallback updatePlansCallback = new SFRequestCallback() {
        @Override
        public void onStarted() {
            getBaseView().startLoading();
        }

        @Override
        public void onFinished() {
            getBaseView().stopLoading();
            getBaseView().onUpdateCompleted();
        }

        @Override
        public void onError(SFError e) {
            getBaseView().stopLoading();
            getBaseView().showErrorDialog(e.getTitle(), e.getMessage());
        }
    };

    public EDSCreditPresenter(Context context, EDSICreditView iView) {
        this.context = context;
        this.iView = iView;
        accountManager = SFAccountManager.getInstance();
    }


    /**
     * Takes no arguments; the account manager decides which user's plans to refresh.
     */
    public void updatePlans(){
        accountManager.refreshUserPlansWithSuccess(updatePlansCallback);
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
    public EDSICreditView getBaseView() {
        return iView;
    }
}
