/*
 * Splash view contract for starting and stopping a custom loader and moving to the main page.
 */
package com.lanmezo.ed.ui.viewmodel;

import com.lanmezo.ed.common.IBaseView;

/**
 * View interface for Splash
 */

public interface EDSISplashView extends IBaseView {

    void startCustomLoading();

    void stopCustomLoading();

    void goToMainPage();

}
