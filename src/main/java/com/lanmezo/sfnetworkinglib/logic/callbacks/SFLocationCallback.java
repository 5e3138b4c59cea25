package com.lanmezo.sfnetworkinglib.logic.callbacks;

/**
 * Answers a last known location request.
 */
public interface SFLocationCallback {
    void getLocationSuccess(double latitude, double longitude);

    void onError();
}
