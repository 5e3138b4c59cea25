/*
 * Turns a text field into a picker: typing is disabled, and a tap opens an alert listing each
 * entry's toString. Choosing an entry stores it and its index and shows its text. Entries must be
 * supplied through setEntries or setmEntries before a tap or a setSelection call. The alert title
 * and an optional asset font come from XML attributes.
 */
package com.lanmezo.ed.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lanmezo.ed.android.R;
import com.lanmezo.ed.util.EDSFontCache;

public class SpinnerView<T> extends EditText implements View.OnClickListener {

    private String mAlertTitle;
    private T[] mEntries;
    private T mCurrentItem;
    private int mIndex;

    public SpinnerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(attrs);

        // Because the field is not focusable and has input type 0, no keyboard opens and clicks go
        // to onClick.
        setFocusable(false);
        setInputType(0);
        setOnClickListener(this);
    }

    private void init(final AttributeSet attrs) {
        final TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.SpinnerView);
        mAlertTitle = typedArray.getString(R.styleable.SpinnerView_alertTitle);

        // fontName is resolved under the assets fonts folder, and the Typeface is shared through
        // EDSFontCache.
        String font = typedArray.getString(R.styleable.SpinnerView_fontName);
        if (font != null) {
            Typeface typeFace = EDSFontCache.getFont(getContext(), "fonts/" + font);
            this.setTypeface(typeFace);
        }
        typedArray.recycle();
    }

    /**
     * @param entries
     *            the entries to set
     */
    public void setEntries(final T[] entries) {
        mEntries = entries;
    }

    public T[] getmEntries() {
        return mEntries;
    }

    public void setmEntries(T[] mEntries) {
        this.mEntries = mEntries;
    }

    public T getSelectedItem() {
        return mCurrentItem;
    }

    @Override
    public void setSelection(final int index) {
        // The index must lie within mEntries; a null or too-short array throws. Before the first
        // call, the position is 0 and the selected item is null.
        mIndex = index;
        mCurrentItem = mEntries[index];
        setText(mCurrentItem.toString());
    }

    public int getSelectedItemPosition() {
        return mIndex;
    }

    @Override
    public void onClick(final View view) {
        if (mEntries == null) {
            Toast.makeText(getContext(), R.string.view_null_entries, Toast.LENGTH_SHORT).show();
        } else {
            final CharSequence[] items = new CharSequence[mEntries.length];

            for (int i = 0; i < mEntries.length; i++) {
                items[i] = mEntries[i].toString();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(mAlertTitle);
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // which is the tapped row index, and it equals the index in mEntries because
                    // items was filled in the same order.
                    setSelection(which);
                }
            });

            AlertDialog alert = builder.create();
            alert.show();
        }
    }
}
