package com.lanmezo.ed.ui.viewmodel;

import com.lanmezo.ed.common.IBaseView;

/**
 * View interface for change password
 */

public interface EDSIChangePasswordView extends IBaseView {

    /**
     * Called on the view once the new password has been sent.
     */
    void onNewPasswordSent();

}
