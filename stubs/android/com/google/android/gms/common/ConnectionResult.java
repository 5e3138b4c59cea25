/*
 * Stand-in for Google Play services' com.google.android.gms.common.ConnectionResult (not served
 * here): the outcome of a failed GoogleApiClient connection. The stand-in client always connects,
 * so none is ever made; only the member SFLocationManager calls is here.
 */
package com.google.android.gms.common;

public class ConnectionResult {
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
