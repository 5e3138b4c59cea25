package com.lanmezo.ed.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text of a reward card; a plain TextView.
 */
public class EDSMagicTextView extends TextView {

    public EDSMagicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
