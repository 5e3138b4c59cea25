package com.lanmezo.ed.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * One text row per option of a ListCustomDialog.
 */
public class DialogListAdapter extends ArrayAdapter<String> {

    public DialogListAdapter(Context context, ArrayList<String> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }
}
