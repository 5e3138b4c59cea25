/*
 * Plain stand-in for the Fabric SDK, which is not served here: only the members the app calls.
 * Starting it does nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static void with(Context context, Kit... startedKits) {
    }
}
