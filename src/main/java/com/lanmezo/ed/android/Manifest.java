/*
 * Holds the custom cloud-to-device message permission name as a string constant.
 */
package com.lanmezo.ed.android;

public final class Manifest {

    public static final class permission {

        public static final java.lang.String C2D_MESSAGE = "com.lanmezo.ed.android.permission.C2D_MESSAGE";
    }
}
