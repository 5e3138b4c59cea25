package com.lanmezo.ed.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Shows a titled message in an alert dialog.
 */
public class MessageDialog {

    /**
     * An OK button that just closes the dialog.
     */
    public static void showMessageDialog(Context context, String title, String message) {
        showMessageDialog(context, title, message, null);
    }

    /**
     * An OK button that closes the dialog and notifies the listener.
     */
    public static void showMessageDialog(Context context, String title, String message,
                                         DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, okListener)
                .show();
    }

    /**
     * OK and Cancel buttons, each notifying its own listener.
     */
    public static void showMessageDialog(Context context, String title, String message,
                                         DialogInterface.OnClickListener okListener,
                                         DialogInterface.OnClickListener cancelListener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, okListener)
                .setNegativeButton(android.R.string.cancel, cancelListener)
                .show();
    }
}
