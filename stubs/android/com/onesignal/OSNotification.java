/*
 * Plain stand-in for the OneSignal push SDK's received notification, which is not served here;
 * the app reads none of its members.
 */
package com.onesignal;

public class OSNotification {
}
