package com.lanmezo.ed.ui.viewmodel;

import com.lanmezo.ed.common.IBaseView;

/**
 * View interface for forgot password
 */

public interface EDSIForgotPasswordView extends IBaseView {

    /**
     * Called on the view once the email has been sent.
     */
    void onEmailSent();

}
