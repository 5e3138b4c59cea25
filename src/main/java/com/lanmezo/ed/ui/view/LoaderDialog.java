/*
 * A dialog that cannot be cancelled and has no title, showing the loading layout over a
 * transparent window. Back presses and outside taps do not close it, so callers must dismiss it.
 */
package com.lanmezo.ed.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.lanmezo.ed.android.R;

public class LoaderDialog extends Dialog {

    public LoaderDialog(Context context) {
        super(context);
        this.setCancelable(false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
