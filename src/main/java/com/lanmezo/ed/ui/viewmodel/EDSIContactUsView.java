package com.lanmezo.ed.ui.viewmodel;

import com.lanmezo.ed.common.IBaseView;

/**
 * View interface for Contact Us
 */

public interface EDSIContactUsView extends IBaseView {

    /**
     * Called on the view once the contact message has been sent.
     */
    void onMessageSent();
}
