package com.lanmezo.sfnetworkinglib.logic.callbacks;

import com.lanmezo.sfnetworkinglib.logic.models.SFError;

/**
 * Reports the progress of a library call that answers with no data.
 */
public interface SFRequestCallback {
    void onStarted();

    void onFinished();

    void onError(SFError e);
}
