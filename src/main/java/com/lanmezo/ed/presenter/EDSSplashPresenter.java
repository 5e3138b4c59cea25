/*
 * Checks for data updates at startup and moves on to the main page when that check finishes.
 * Unlike the account presenters, it builds its own SFDataManager from the context and the app_key
 * resource. syncData attaches the callback and then starts the check. The callback uses the
 * screen's custom loading and shows a dialog with the error's title and message on failure,
 * instead of navigating.
 */
package com.lanmezo.ed.presenter;

import android.content.Context;

import com.lanmezo.ed.android.R;
import com.lanmezo.ed.common.BasePresenter;
import com.lanmezo.ed.ui.viewmodel.EDSISplashView;
import com.lanmezo.sfnetworkinglib.logic.SFDataManager;
import com.lanmezo.sfnetworkinglib.logic.callbacks.SFRequestCallback;
import com.lanmezo.sfnetworkinglib.logic.models.SFError;

public class EDSSplashPresenter extends BasePresenter {

    private Context context;
    private EDSISplashView iView;
    private SFDataManager dataManager;

    private SFRequestCallback requestCallback = new SFRequestCallback() {
        @Override
        public void onStarted() {
            getBaseView().startCustomLoading();
        }

        @Override
        public void onFinished() {
            getBaseView().stopCustomLoading();
            getBaseView().goToMainPage();
        }

        @Override
        public void onError(SFError e) {
            getBaseView().stopCustomLoading();
            getBaseView().showErrorDialog(e.getTitle(), e.getMessage());
        }
    };


    public EDSSplashPresenter(Context context, EDSISplashView iView) {
        this.context = context;
        this.iView = iView;
        // Creates a separate manager for each presenter rather than using a shared instance. The
        // key comes from the same resource that EDSApp registers.
        dataManager = new SFDataManager(context, context.getString(R.string.app_key));
    }

    public void syncData(final double lat, final double lng){
        // The callback is attached before the request starts so that the request's onStarted
        // reaches this screen. It is reattached on every call.
        dataManager.setCallback(requestCallback);
        // lat and lng are forwarded in that order.
        dataManager.verifyLastUpdateData(lat, lng);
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
     * The covariant return type lets the callback use the custom loading calls and goToMainPage
     * without a cast.
     */
    @Override
    public EDSISplashView getBaseView() {
        return iView;
    }
}
