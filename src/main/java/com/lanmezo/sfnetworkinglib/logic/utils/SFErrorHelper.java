package com.lanmezo.sfnetworkinglib.logic.utils;

import com.lanmezo.sfnetworkinglib.logic.models.SFError;

/**
 * Turns a server error (its code and description) or a failed request into an SFError to show.
 */
public class SFErrorHelper {

    public static SFError parseError(int errorCode, String message) {
        if (errorCode < 0) {
            // No answer came back from the server (SFWebService reports -1).
            return new SFError("Connection error", "The server could not be reached. Please try again.");
        }
        return new SFError("Error", message);
    }
}
