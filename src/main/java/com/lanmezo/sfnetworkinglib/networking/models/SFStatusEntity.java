package com.lanmezo.sfnetworkinglib.networking.models;

/**
 * Result of a call: errorCode 0 is success, any other code comes with its description.
 */
public class SFStatusEntity {
    private int errorCode;
    private String errorDescription;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
