/*
 * Plain stand-in for the OneSignal push SDK, which is not served here: only the members the app
 * calls. Nothing is sent: handlers and tags are taken and dropped; the player id is made on this
 * device, once per process.
 */
package com.onesignal;

import android.content.Context;

import java.util.UUID;

public class OneSignal {

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public interface IdsAvailableHandler {
        void idsAvailable(String userId, String registrationId);
    }

    private static String playerId;

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            return this;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            return this;
        }

        public void init() {
        }
    }

    public static void sendTag(String key, String value) {
    }

    public static void deleteTag(String key) {
    }

    /**
     * Answers at once with this device's player id; there is no push registration id here.
     */
    public static void idsAvailable(IdsAvailableHandler handler) {
        if (playerId == null) {
            playerId = UUID.randomUUID().toString();
        }
        handler.idsAvailable(playerId, null);
    }
}
