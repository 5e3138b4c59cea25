package com.lanmezo.ed;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.lanmezo.sfnetworkinglib.logic.SFAccountManager;
import com.lanmezo.sfnetworkinglib.logic.callbacks.SFRequestCallback;
import com.lanmezo.sfnetworkinglib.logic.models.SFError;
import com.lanmezo.sfnetworkinglib.server.ClubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's part of a run (what Android and the device would do): the club's server replacement,
 * the location permission and a device location, the launcher built from the manifest, each
 * activity the app starts brought up in turn, and a PNG of each screen.
 */
public class AppHost {

    public static final double LATITUDE = 51.5074;
    public static final double LONGITUDE = -0.1278;

    public final Application app = RuntimeEnvironment.getApplication();
    public final ClubServer server;
    public final List<Activity> screens = new ArrayList<>();

    /** Starts the server (port 0: a free one), grants the location permission, sets the device location. */
    public AppHost(int port) throws Exception {
        server = ClubServer.start(port);
        // A new process would start with no instance; in one test run the instance (and its
        // context) of an earlier test's application is still there, so EDSApp's init was ignored.
        SFAccountManager.instance = null;
        SFAccountManager.init(app, app.getString(com.lanmezo.ed.android.R.string.app_key));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(LATITUDE);
        location.setLongitude(LONGITUDE);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Logs the seeded member in through the library's whole login chain. */
    public void login() throws Exception {
        final boolean[] done = new boolean[1];
        SFAccountManager.getInstance().loginWithEmail(new SFRequestCallback() {
            @Override public void onStarted() { }
            @Override public void onFinished() { done[0] = true; }
            @Override public void onError(SFError e) { }
        }, "member@example.com", "secret1");
        if (!waitFor(() -> done[0])) {
            throw new AssertionError("login did not finish");
        }
    }

    /** Builds the launcher activity as Android would, then follows the activities it starts. */
    public Activity launch() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return follow(start(launch));
    }

    /** Brings up each activity that the given one (and then the next) starts; answers the last. */
    public Activity follow(Activity activity) throws Exception {
        for (int i = 0; i < 10; i++) {
            Activity current = activity;
            Intent next = waitFor(() -> shadowOf(current).peekNextStartedActivity() != null)
                    ? shadowOf(current).getNextStartedActivity() : null;
            if (next == null || next.getComponent() == null) {
                return activity;
            }
            activity = start(next);
        }
        return activity;
    }

    /** Creates, starts and resumes the activity the intent names, and keeps it as a screen. */
    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        screens.add(activity);
        return activity;
    }

    /**
     * Runs the main looper, moving its clock 20 ms a round (frames, and so image loads, need it),
     * with short sleeps, until the condition holds or about 5 s pass.
     */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Waits for the alert dialog to show, closes it, answers its message. */
    public static String dialogMessage() throws InterruptedException {
        if (!waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing())) {
            throw new AssertionError("no dialog shown");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.dismiss();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves each screen reached as target/screenshots/NN-Activity.png (needs native graphics). */
    public void saveScreens(String prefix) throws Exception {
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        for (int i = 0; i < screens.size(); i++) {
            View decor = screens.get(i).getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(dir, prefix + i + "-" + screens.get(i).getClass().getSimpleName() + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    public void stop() {
        server.stop();
    }
}
