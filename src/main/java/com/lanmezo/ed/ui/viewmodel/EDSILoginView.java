package com.lanmezo.ed.ui.viewmodel;

import com.lanmezo.ed.common.IBaseView;

/**
 * View interface for login
 */

public interface EDSILoginView extends IBaseView {

    /**
     * Called on the view once login has completed.
     */
    void onLoginCompleted();

}
