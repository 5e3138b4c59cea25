/*
 * Plain stand-in for the Fabric SDK, which is not served here: only the members the app calls.
 * It keeps the kits it was started with.
 */
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Fabric {

    private static final List<Kit> kits = new ArrayList<>();

    public static void with(Context context, Kit... startedKits) {
        kits.addAll(Arrays.asList(startedKits));
    }
}
