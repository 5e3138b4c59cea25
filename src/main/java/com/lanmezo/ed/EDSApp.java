/*
 * Sets up process-wide services when the app starts: crash reporting, push notifications with
 * their received and opened handlers, and the account library, which is keyed by the app_key
 * string resource. It then matches the push tag and the push player id to the stored session. The
 * static context assigned at the top of onCreate is what getContext returns, and the account
 * manager init reads it. attachBaseContext installs multidex before onCreate runs.
 */
package com.lanmezo.ed;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.crashlytics.android.Crashlytics;
import com.onesignal.OneSignal;
import com.lanmezo.ed.android.R;
import com.lanmezo.ed.ui.notification.EDSNotificationOpenedHandler;
import com.lanmezo.ed.ui.notification.EDSNotificationReceiverHandler;
import com.lanmezo.sfnetworkinglib.logic.SFAccountManager;
import com.lanmezo.sfnetworkinglib.logic.models.SFSession;
import com.lanmezo.sfnetworkinglib.logic.utils.SFSessionUtils;

import io.fabric.sdk.android.Fabric;

public class EDSApp extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // This must come before SFAccountManager.init, which receives getContext() and would
        // otherwise get null.
        context = getApplicationContext();
        Fabric.with(this, new Crashlytics());

        //OneSignal
        OneSignal.startInit(this)
                .setNotificationReceivedHandler(new EDSNotificationReceiverHandler())
                .setNotificationOpenedHandler(new EDSNotificationOpenedHandler())
                .init();

        //Set Framework App Key
        SFAccountManager.init(getContext(), getString(R.string.app_key));
        SFSessionUtils.setAppKey(getApplicationContext(), getString(R.string.app_key));

        SFSession session = SFSessionUtils.getSession(getApplicationContext());
        // A non-empty session user id is sent as the tag value. An empty id deletes the tag, so an
        // earlier id is not left on this device.
        if (!session.getUserId().equalsIgnoreCase("")) {
            OneSignal.sendTag("SF_user_ID", session.getUserId());
        } else {
            OneSignal.deleteTag("SF_user_ID");
        }

        //Set player ID to session data
        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String userId, String registrationId) {
                // The userId passed here is the push player id, not the session user id. It is
                // stored in the session whenever the push SDK delivers it, which can be after
                // onCreate returns.
                SFSessionUtils.setSignalId(getApplicationContext(), userId);
            }
        });
    }


    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext(){
    return context;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate so that classes outside the primary dex can be loaded during
        // startup.
        MultiDex.install(this);
    }
}
