package com.lanmezo.ed.util;

import android.util.Patterns;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Checks and date conversions used by the forms.
 */
public class EDSDataUtils {

    /**
     * The form in which birthdays travel to and from the web service.
     */
    private static final String FORMAT_ISO8601 = "yyyy-MM-dd";

    /**
     * The form in which dates are shown.
     */
    private static final String FORMAT_DISPLAY = "dd/MM/yyyy";

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * A null calendar (no date picked) gives null.
     */
    public static String parseCalendarToStringISO8601(Calendar calendar) {
        if (calendar == null) {
            return null;
        }
        return new SimpleDateFormat(FORMAT_ISO8601, Locale.US).format(calendar.getTime());
    }

    /**
     * Text not in the ISO 8601 form gives null.
     */
    public static Date parseStringISO8601ToDate(String date) {
        try {
            return new SimpleDateFormat(FORMAT_ISO8601, Locale.US).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String parseCalendarToString(Calendar calendar) {
        return new SimpleDateFormat(FORMAT_DISPLAY, Locale.US).format(calendar.getTime());
    }
}
