package com.lanmezo.ed.ui.notification;

import android.util.Log;

import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

/**
 * Called when a push notification arrives; the push service shows it, so it is only logged.
 */
public class EDSNotificationReceiverHandler implements OneSignal.NotificationReceivedHandler {

    @Override
    public void notificationReceived(OSNotification notification) {
        Log.d("EDSNotification", "Notification received");
    }
}
