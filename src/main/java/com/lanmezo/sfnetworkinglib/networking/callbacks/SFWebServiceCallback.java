package com.lanmezo.sfnetworkinglib.networking.callbacks;

/**
 * Answer of one SFWebService request, delivered on the main thread. onFinished gets the call's
 * response object (check its status); onError means no usable answer came back.
 */
public interface SFWebServiceCallback {
    void onFinished(Object response);

    void onError(int reason, int errorCode, String message);
}
