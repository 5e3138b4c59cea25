/*
 * Plain stand-in for the Crashlytics crash-reporting kit, which is not served here: only the
 * members the app calls. Report keys are kept in memory.
 */
package com.crashlytics.android;

import java.util.HashMap;
import java.util.Map;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    private static final Map<String, String> keys = new HashMap<>();

    /**
     * A null value removes the key.
     */
    public static void setString(String key, String value) {
        if (value == null) {
            keys.remove(key);
        } else {
            keys.put(key, value);
        }
    }
}
