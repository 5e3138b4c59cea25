/*
 * Profile view contract: receives the fetched user and user profile together, plus a notification
 * when an update completes.
 */
package com.lanmezo.ed.ui.viewmodel;

import com.lanmezo.ed.common.IBaseView;
import com.lanmezo.sfnetworkinglib.logic.models.SFUser;
import com.lanmezo.sfnetworkinglib.logic.models.SFUserProfile;

/**
 * View interface for profile
 */

public interface EDSIProfileView extends IBaseView {

    void onUpdateCompleted();

    void onGetUser(SFUser user, SFUserProfile userProfile);

}
