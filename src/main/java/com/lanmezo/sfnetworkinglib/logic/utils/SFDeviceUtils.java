package com.lanmezo.sfnetworkinglib.logic.utils;

import android.os.Build;

/**
 * Device information sent with the user's device data.
 */
public class SFDeviceUtils {

    /**
     * The manufacturer and model, e.g. "Samsung SM-G930F" (the model alone when it already starts
     * with the manufacturer).
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return model;
        }
        return manufacturer + " " + model;
    }
}
