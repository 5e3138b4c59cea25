/*
 * Caches Typefaces loaded from assets in a static map keyed by asset path. The first request for a
 * path creates the font from assets, and later requests return the stored instance for the rest of
 * the process.
 */
package com.lanmezo.ed.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class EDSFontCache {
    private static Map<String, Typeface> fontMap = new HashMap<>();

    public static Typeface getFont(Context context, String fontName) {
        Typeface tf;

        if(fontMap.containsKey(fontName)){
            tf = fontMap.get(fontName);
        } else {
            tf = Typeface.createFromAsset(context.getAssets(), fontName);
            fontMap.put(fontName, tf);
        }
        return tf;
    }
}
