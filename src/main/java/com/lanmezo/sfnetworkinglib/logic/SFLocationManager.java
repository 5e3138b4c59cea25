/*
 * Gives one caller the device's last known coordinates through a Google Play services location
 * client, and checks or asks for the fine and coarse location permissions. The client connects in
 * the constructor; requestLastKnownLocation stores the callback and reads at once if connected, or
 * reconnects so that onConnected does the read. After a read the client disconnects, so each later
 * request reconnects first. Permission answers must be passed in through
 * onRequestPermissionsResult, which reports to the listener given to checkIfPermissionsGranted.
 */
package com.lanmezo.sfnetworkinglib.logic;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.lanmezo.sfnetworkinglib.logic.callbacks.SFLocationCallback;

import java.util.Locale;

public class SFLocationManager {

    private static final String TAG = "SFLocationManager";

    /**
     * Tags the permission request so onRequestPermissionsResult ignores answers to other requests.
     */
    private final static int PERMISSIONS_REQUEST = 123;

    private PermissionsListener permissionsListener;

    private SFLocationCallback locationCallback;

    private final GoogleApiClient mGoogleApiClient;

    public SFLocationManager(Context context) {
        mGoogleApiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(@Nullable Bundle bundle) {
                        // Connected to Google Play services; a pending location request can now be served.
                        onGoogleApiConnected();
                    }

                    @Override
                    public void onConnectionSuspended(int cause) {
                        // The client was temporarily disconnected; try to connect again.
                        mGoogleApiClient.connect();
                    }
                })
                .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
                        Log.e("Google API Client", "onConnectionFailed:\n" + connectionResult.getErrorMessage());
                        // A pending location request ends in an error instead of waiting forever.
                        if (locationCallback != null) {
                            locationCallback.onError();
                        }
                    }
                })
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();
    }

    /**
     * The callback is stored before connecting, because the read happens later in onConnected when
     * the client is not yet connected.
     */
    public void requestLastKnownLocation(SFLocationCallback callback) {
        locationCallback = callback;
        if (mGoogleApiClient.isConnected()) {
            onGoogleApiConnected();
        } else {
            mGoogleApiClient.connect();
        }
    }

    /**
     * Both permissions must already be granted for an immediate onPermissionsGranted; otherwise
     * the system dialog opens and the answer arrives later through onRequestPermissionsResult.
     */
    public void checkIfPermissionsGranted(Activity activity, PermissionsListener listener) {
        permissionsListener = listener;
        if (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            listener.onPermissionsGranted();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSIONS_REQUEST);
        }
    }

    /**
     * Without a stored callback a connection only logs. With one, any failure, including a denied
     * permission, ends in onError, and the client then disconnects either way.
     */
    private void onGoogleApiConnected() {
        if (locationCallback == null) {
            Log.e(TAG, "Google Api Client is connected");
        } else {
            try {
                Location mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                Log.e(TAG, String.format(Locale.getDefault(), "Latitude: %f, Longitude: %f", mLastLocation.getLatitude(), mLastLocation.getLongitude()));
                locationCallback.getLocationSuccess(mLastLocation.getLatitude(), mLastLocation.getLongitude());
            } catch (SecurityException se) {
                locationCallback.onError();
            } catch (Exception e) {
                Log.e(TAG, "Error while retriving location");
                locationCallback.onError();
            }
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * Both answers must be granted to report onPermissionsGranted; an empty result from a
     * cancelled dialog or any denial reports onError with a null message.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // permission granted
                permissionsListener.onPermissionsGranted();

            } else {
                // permission denied
                permissionsListener.onError(null);

            }
        }
    }

    /**
     * Implemented by the caller of checkIfPermissionsGranted.
     */
    public interface PermissionsListener {
        void onPermissionsGranted();

        void onError(String error);
    }
}
