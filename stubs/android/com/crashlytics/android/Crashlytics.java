/*
 * Plain stand-in for the Crashlytics crash-reporting kit, which is not served here: only the
 * members the app calls. Nothing is reported; report keys are dropped.
 */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    public static void setString(String key, String value) {
    }
}
