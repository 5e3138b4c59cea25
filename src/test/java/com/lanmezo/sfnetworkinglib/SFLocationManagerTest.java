/*
 * Checks how SFLocationManager reports location permission outcomes in a Robolectric activity:
 * asking for permissions must record a request with code 123, and the listener's answers are
 * collected in order as one string. The four result or check steps after that are expected to give
 * three answers in all, in the order granted, denied, granted.
 */
package com.lanmezo.sfnetworkinglib;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.lanmezo.sfnetworkinglib.logic.SFLocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SFLocationManagerTest {

    private final StringBuilder answers = new StringBuilder();

    /**
     * Each callback appends one word, so a single string comparison at the end checks both the
     * answers and their order; the error text itself is dropped.
     */
    private final SFLocationManager.PermissionsListener listener = new SFLocationManager.PermissionsListener() {
        @Override public void onPermissionsGranted() { answers.append("granted "); }
        @Override public void onError(String error) { answers.append("denied "); }
    };

    @Test
    public void permissionRequestAndResult() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SFLocationManager locationManager = new SFLocationManager(activity);
        locationManager.checkIfPermissionsGranted(activity, listener);
        // Robolectric's shadow keeps the last permission request the activity made, so this proves
        // a request was issued and with which code.
        assertEquals(123, shadowOf(activity).getLastRequestedPermission().requestCode);
        String[] permissions = {ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION};
        locationManager.onRequestPermissionsResult(123, permissions, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        locationManager.onRequestPermissionsResult(123, permissions, new int[]{PERMISSION_GRANTED, PERMISSION_DENIED});
        locationManager.onRequestPermissionsResult(7, permissions, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        // Grants both permissions at the application level, so the next check finds them already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        locationManager.checkIfPermissionsGranted(activity, listener);
        assertEquals("granted denied granted ", answers.toString());
    }
}
