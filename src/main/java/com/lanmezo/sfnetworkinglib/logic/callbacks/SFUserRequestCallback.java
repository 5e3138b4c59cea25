package com.lanmezo.sfnetworkinglib.logic.callbacks;

import com.lanmezo.sfnetworkinglib.logic.models.SFError;
import com.lanmezo.sfnetworkinglib.logic.models.SFUser;
import com.lanmezo.sfnetworkinglib.logic.models.SFUserProfile;

/**
 * Reports the progress of a user data request; onFinished gets the user and its profile.
 */
public interface SFUserRequestCallback {
    void onStarted();

    void onFinished(SFUser user, SFUserProfile profile);

    void onError(SFError e);
}
