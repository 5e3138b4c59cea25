/*
 * Opens the diner detail screen for stored locations and checks what it shows and which activities
 * it starts. setUp launches the app without logging in; open then puts one stored location in the
 * intent and brings the screen up through AppHost.start. The local click taps a control and brings
 * up the activity it started, so a chain of clicks walks the menu, map, delivery and ordering
 * pages, whose web views are read for their last loaded URL. The call test drives the permission
 * request by hand, feeding a denied then a granted result into onRequestPermissionsResult before
 * confirming the dialog.
 */
package com.lanmezo.ed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanmezo.ed.android.R;
import com.lanmezo.ed.ui.activity.EDSDeliveryActivity;
import com.lanmezo.ed.ui.activity.EDSDetailDinerActivity;
import com.lanmezo.ed.ui.activity.EDSMapActivity;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFLocationDAO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Job 11, the detail: hours, breakfast, distance, address, menu page, map, delivery, call. */
@RunWith(RobolectricTestRunner.class)
public class EDSDetailDinerActivityTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost(0);
        host.launch(); // stores the locations
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void detailShowsTheLocationAndOpensMenuMapAndDelivery() throws Exception {
        Activity detail = open(0);
        // Each opening-hours line ends in a newline, days and hours in two columns that line up
        // row by row.
        assertEquals("Monday - Friday\nSaturday - Sunday\n", text(detail, R.id.txtDinerDetailDays));
        assertEquals("7:00 - 23:00\n8:00 - 23:30\n", text(detail, R.id.txtDinerDetailHours));
        assertEquals("Mon - Fri 7:00 - 11:30", text(detail, R.id.txtDinerDetailBreakfastHours));
        // The distance is measured from the device location AppHost sets; the expected text pins
        // the rounding to one decimal and the unit suffix.
        assertEquals("1.6m away", text(detail, R.id.txtDinerDetailDistance));
        assertEquals("1 River Walk\nLondon\nSE1 9AA", text(detail, R.id.txtDinerDetailAddress));

        Activity menu = click(detail, R.id.llMenu);
        assertEquals("Menu", text(menu, R.id.txtTitle));
        assertEquals("https://restaurant.example/menus/riverside", url(menu));

        Activity map = click(detail, R.id.llMap);
        assertEquals(EDSMapActivity.class, map.getClass());
        assertEquals("1 River Walk", text(map, R.id.txtMapAddress));
        // The map URL carries the diner's coordinates with six decimals, so 51.5055 appears as
        // 51.505500 and -0.09 as -0.090000.
        assertTrue(url(map).contains("mlat=51.505500&mlon=-0.090000"));

        Activity delivery = click(detail, R.id.llDelivery);
        assertEquals(EDSDeliveryActivity.class, delivery.getClass());
        Activity deliveroo = click(delivery, R.id.btnOrderDeliveroo);
        // Choosing a service finishes the delivery screen while its ordering page opens.
        assertTrue(delivery.isFinishing());
        assertEquals("Deliveroo", text(deliveroo, R.id.txtTitle));
        assertEquals("https://delivery.example/riverside", url(deliveroo));

        // Rebuilt from its saved state (a rotation), the screen reads its location again.
        Activity restored = Robolectric.buildActivity(EDSDetailDinerActivity.class, detail.getIntent()).setup().recreate().get();
        // recreate destroys and rebuilds the screen through its saved state; the title still shows
        // the location's name.
        assertEquals("Example Diner Riverside", text(restored, R.id.txtTitle));
    }

    @Test
    public void missingValuesHideBreakfastDeliveryAndCall() throws Exception {
        // Market Square: one open-ended hours line, no breakfast, both delivery websites.
        Activity square = open(1);
        // A single hours line keeps the same one-line-per-entry format with its trailing newline.
        assertEquals("Every day\n", text(square, R.id.txtDinerDetailDays));
        assertEquals(View.GONE, square.findViewById(R.id.llDinerDetailBreakfastHours).getVisibility());
        Activity delivery = click(square, R.id.llDelivery);
        assertEquals(View.VISIBLE, delivery.findViewById(R.id.btnOrderDeliveroo).getVisibility());
        Activity uberEats = click(delivery, R.id.btnOrderUberEats);
        assertEquals("https://food-order.example/market-square", url(uberEats));

        // Riverside: the second website only.
        delivery = click(open(0), R.id.llDelivery);
        assertEquals(View.VISIBLE, delivery.findViewById(R.id.btnOrderDeliveroo).getVisibility());
        assertEquals(View.GONE, delivery.findViewById(R.id.btnOrderUberEats).getVisibility());

        // Station Road: a closed day, no delivery websites, no phone.
        Activity station = open(2);
        // A closed day prints Closed in place of its hours, still one line per day.
        assertEquals("6:30 - 22:00\nClosed\n", text(station, R.id.txtDinerDetailHours));
        // Whole rows are hidden, not emptied, when there are no delivery websites or no phone.
        assertEquals(View.GONE, station.findViewById(R.id.llDelivery).getVisibility());
        assertEquals(View.GONE, station.findViewById(R.id.llCall).getVisibility());
    }

    @Test
    public void callAsksThePermissionThenConfirmsThenCalls() throws Exception {
        Activity detail = open(0);
        // Denied: no dialog; granted: the dialog, whose OK places the call.
        answerPermission(detail, PackageManager.PERMISSION_DENIED);
        // Denying shows no dialog; none has been created yet in this test, so the latest dialog is
        // still null.
        assertNull(ShadowDialog.getLatestDialog());
        // Granting in the shadow makes later permission checks report granted, so the next tap
        // needs no new request.
        shadowOf(host.app).grantPermissions(Manifest.permission.CALL_PHONE);
        ShadowActivity.PermissionsRequest request = answerPermission(detail, PackageManager.PERMISSION_GRANTED);
        confirm(detail);

        // Once granted, a tap goes straight to the dialog.
        detail.findViewById(R.id.llCall).performClick();
        AppHost.idle();
        // The last request is still the one made before the grant, so this tap asked for nothing
        // new.
        assertEquals(request, shadowOf(detail).getLastRequestedPermission());
        confirm(detail);
    }

    /**
     * Taps call, checks that only CALL_PHONE was requested, and returns the given result with the
     * request's own code, as the system would.
     */
    private ShadowActivity.PermissionsRequest answerPermission(Activity detail, int result) {
        detail.findViewById(R.id.llCall).performClick();
        AppHost.idle();
        ShadowActivity.PermissionsRequest request = shadowOf(detail).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, request.requestedPermissions);
        detail.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        return request;
    }

    private void confirm(Activity detail) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The tel URI keeps the spaces of the stored phone number.
        assertEquals(Uri.parse("tel:020 7946 0011"), call.getData());
    }

    private Activity open(int index) throws Exception {
        Intent intent = new Intent(host.app, EDSDetailDinerActivity.class);
        // Indices follow the order getAllLocations returns: 0 Riverside, 1 Market Square, 2
        // Station Road, as the tests above show.
        intent.putExtra(EDSDetailDinerActivity.ARG_LOCATION, new SFLocationDAO(host.app).getAllLocations().get(index));
        return host.start(intent);
    }

    private Activity click(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        AppHost.idle();
        // The click must have started an activity, since start reads the component of the intent
        // it is given.
        return host.start(shadowOf(activity).getNextStartedActivity());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String url(Activity activity) {
        // The shadow's last loaded URL is what the page was asked to load, read without any real
        // page load.
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
    }
}
