package com.lanmezo.sfnetworkinglib;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.lanmezo.sfnetworkinglib.logic.SFLocationManager;
import com.lanmezo.sfnetworkinglib.logic.callbacks.SFLocationCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SFLocationManagerTest {

    private final StringBuilder answers = new StringBuilder();

    private final SFLocationManager.PermissionsListener listener = new SFLocationManager.PermissionsListener() {
        @Override public void onPermissionsGranted() { answers.append("granted "); }
        @Override public void onError(String error) { answers.append("denied "); }
    };

    private final SFLocationCallback callback = new SFLocationCallback() {
        @Override public void getLocationSuccess(double latitude, double longitude) { answers.append(latitude).append(",").append(longitude).append(" "); }
        @Override public void onError() { answers.append("none "); }
    };

    @Test
    public void permissionRequestAndResult() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SFLocationManager locationManager = new SFLocationManager(activity);
        locationManager.checkIfPermissionsGranted(activity, listener);
        assertEquals(123, shadowOf(activity).getLastRequestedPermission().requestCode);
        String[] permissions = {ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION};
        locationManager.onRequestPermissionsResult(123, permissions, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        locationManager.onRequestPermissionsResult(123, permissions, new int[]{PERMISSION_GRANTED, PERMISSION_DENIED});
        locationManager.onRequestPermissionsResult(7, permissions, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        locationManager.checkIfPermissionsGranted(activity, listener);
        assertEquals("granted denied granted ", answers.toString());
    }

    @Test
    public void lastKnownLocationGpsThenNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION);
        LocationManager androidLocations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        SFLocationManager locationManager = new SFLocationManager(context);
        locationManager.requestLastKnownLocation(callback);
        shadowOf(androidLocations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location(51.5, -0.1));
        locationManager.requestLastKnownLocation(callback);
        shadowOf(androidLocations).setLastKnownLocation(LocationManager.GPS_PROVIDER, location(50.8, -0.14));
        locationManager.requestLastKnownLocation(callback);
        assertEquals("none 51.5,-0.1 50.8,-0.14 ", answers.toString());
    }

    private static Location location(double latitude, double longitude) {
        Location location = new Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }
}
