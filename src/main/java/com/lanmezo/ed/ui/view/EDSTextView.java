package com.lanmezo.ed.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text shown in the app's screens; a plain TextView.
 */
public class EDSTextView extends TextView {

    public EDSTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
