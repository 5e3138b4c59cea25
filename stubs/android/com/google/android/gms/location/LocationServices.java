/*
 * Stand-in for Google Play services' com.google.android.gms.location.LocationServices (not served
 * here). FusedLocationApi.getLastLocation answers the device's last known location from Android's
 * LocationManager: GPS first, then network; null when neither knows one. Only the members
 * SFLocationManager calls are here.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.GoogleApiClient;

public class LocationServices {

    /**
     * The location API to add to a GoogleApiClient.
     */
    public static final Object API = new Object();

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    public static class FusedLocationProviderApi {

        /**
         * As LocationManager does, throws SecurityException when the app holds no location permission.
         */
        public Location getLastLocation(GoogleApiClient client) {
            LocationManager locationManager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            return location;
        }
    }
}
