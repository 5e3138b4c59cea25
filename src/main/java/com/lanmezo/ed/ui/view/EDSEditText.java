package com.lanmezo.ed.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Input field of the app's forms; a plain EditText.
 */
public class EDSEditText extends EditText {

    public EDSEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
