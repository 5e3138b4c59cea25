/*
 * Loads and edits the current user's data through the shared account manager. It keeps two
 * callbacks: one for fetching, which hands both the user and the profile to onGetUser, and one for
 * updating, which ends in onUpdateCompleted. Both callbacks start and stop the same loading
 * indicator and report failures with the error's title and message. If getUser and updateUser
 * overlap, whichever finishes first stops loading while the other request is still pending.
 */
package com.lanmezo.ed.presenter;

import android.content.Context;

import com.lanmezo.ed.common.BasePresenter;
import com.lanmezo.ed.ui.viewmodel.EDSIProfileView;
import com.lanmezo.sfnetworkinglib.logic.SFAccountManager;
import com.lanmezo.sfnetworkinglib.logic.callbacks.SFRequestCallback;
import com.lanmezo.sfnetworkinglib.logic.callbacks.SFUserRequestCallback;
import com.lanmezo.sfnetworkinglib.logic.models.SFError;
import com.lanmezo.sfnetworkinglib.logic.models.SFUser;
import com.lanmezo.sfnetworkinglib.logic.models.SFUserProfile;

public class EDSProfilePresenter extends BasePresenter{

    private Context context;
    private EDSIProfileView iView;
    private SFAccountManager accountManager;


    /**
     * The fetch result carries two objects, and both are passed to the view in the same call.
     */
    private SFUserRequestCallback getUserCallback = new SFUserRequestCallback() {
        @Override
        public void onStarted() {
            getBaseView().startLoading();
        }

        @Override
        public void onFinished(SFUser sfUser, SFUserProfile sfUserProfile) {
            getBaseView().stopLoading();
            getBaseView().onGetUser(sfUser, sfUserProfile);
        }

        @Override
        public void onError(SFError e) {
            getBaseView().stopLoading();
            getBaseView().showErrorDialog(e.getTitle(), e.getMessage());
        }
    };

    /**
     * On success the view is only told the update completed. Showing the new data requires calling
     * getUser again.
     */
    private SFRequestCallback updateUserCallback = new SFRequestCallback() {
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

    public EDSProfilePresenter(Context context, EDSIProfileView iView) {
        this.context = context;
        this.iView = iView;
        accountManager = SFAccountManager.getInstance();
    }


    public void getUser() {
        accountManager.getUserDataWithSuccess(getUserCallback);
    }

    public void updateUser(String name, String lastname, String email, String birthday) {
        // Only name, lastname, email and birthday come from the caller. The leading argument and
        // the last four are always passed as null.
        accountManager.updateUserDataWithEmail(updateUserCallback, null , name, lastname, email, birthday, null, null, null, null);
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
    public EDSIProfileView getBaseView() {
        return iView;
    }
}
