package com.lanmezo.ed.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button of the app's screens; a plain Button.
 */
public class EDSButton extends Button {

    public EDSButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
