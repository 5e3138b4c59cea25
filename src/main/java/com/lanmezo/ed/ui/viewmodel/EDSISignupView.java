package com.lanmezo.ed.ui.viewmodel;

import com.lanmezo.ed.common.IBaseView;

/**
 * View interface for signup
 */

public interface EDSISignupView extends IBaseView {

    /**
     * Called on the view once signup has completed.
     */
    void onSignupCompleted();

}
