/*
 * Reads and writes login state in one private SharedPreferences file, one key per value. The
 * session and user are written as JSON with Gson and read back the same way. Every setter writes
 * with apply(), which updates the in-memory copy at once and the disk later, so a get right after
 * a set already sees the new value. Nothing is cached in this class, so each call builds a new
 * Gson and a new object.
 */
package com.lanmezo.sfnetworkinglib.logic.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lanmezo.sfnetworkinglib.logic.models.SFSession;
import com.lanmezo.sfnetworkinglib.logic.models.SFUser;

/**
 * Keeps the session, the user, the push player id, the app key and the new in-app message flag
 * in SharedPreferences. The session and user are stored as JSON; when none is stored, an empty
 * one (all strings "") is returned.
 */
public class SFSessionUtils {

    private static final String PREFERENCES = "sf_session";
    private static final String KEY_SESSION = "session";
    private static final String KEY_USER = "user";
    private static final String KEY_SIGNAL_ID = "signal_id";
    private static final String KEY_APP_KEY = "app_key";
    private static final String KEY_IN_APP_MESSAGE = "in_app_message";

    /**
     * Every method opens the same file by name, and the framework hands back the one shared
     * instance for that name within a process.
     */
    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static void setSession(Context context, SFSession session) {
        getPreferences(context).edit().putString(KEY_SESSION, new Gson().toJson(session)).apply();
    }

    public static SFSession getSession(Context context) {
        String json = getPreferences(context).getString(KEY_SESSION, null);
        // When no key is stored, this returns a new empty session. A stored one goes through Gson,
        // which calls the no-argument constructor first, so keys absent from the JSON keep "".
        return json == null ? new SFSession() : new Gson().fromJson(json, SFSession.class);
    }

    public static void setUser(Context context, SFUser user) {
        getPreferences(context).edit().putString(KEY_USER, new Gson().toJson(user)).apply();
    }

    public static SFUser getUser(Context context) {
        String json = getPreferences(context).getString(KEY_USER, null);
        return json == null ? new SFUser() : new Gson().fromJson(json, SFUser.class);
    }

    public static void setSignalId(Context context, String signalId) {
        getPreferences(context).edit().putString(KEY_SIGNAL_ID, signalId).apply();
    }

    public static String getSignalId(Context context) {
        // Before any setSignalId, the push id reads as "" rather than null.
        return getPreferences(context).getString(KEY_SIGNAL_ID, "");
    }

    public static void setAppKey(Context context, String appKey) {
        getPreferences(context).edit().putString(KEY_APP_KEY, appKey).apply();
    }

    public static void setInAppMessage(Context context, boolean isNewMessage) {
        getPreferences(context).edit().putBoolean(KEY_IN_APP_MESSAGE, isNewMessage).apply();
    }

    public static boolean getInAppMessage(Context context) {
        return getPreferences(context).getBoolean(KEY_IN_APP_MESSAGE, false);
    }
}
