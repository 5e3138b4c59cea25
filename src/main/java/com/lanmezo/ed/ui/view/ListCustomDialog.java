/*
 * Builds a borderless, titleless dialog that lists strings, reports the tapped row's index to a
 * listener and then closes. Callers set the title, list and listener first and then call build.
 * build inflates the layout, binds the list through DialogListAdapter and installs the click
 * handler.
 */
package com.lanmezo.ed.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanmezo.ed.android.R;
import com.lanmezo.ed.ui.adapter.DialogListAdapter;
import com.lanmezo.ed.ui.viewmodel.OnDialogNotificationList;

import java.util.ArrayList;

/**
 * Dialog showing a titled list of options.
 */

public class ListCustomDialog extends Dialog {

    private OnDialogNotificationList listener;
    private String titulo;
    private DialogListAdapter adapter;
    private ArrayList<String> lista;

    public ListCustomDialog(Context context) {
        super(context);
    }

    public void setListener(OnDialogNotificationList listener) {
        this.listener = listener;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public void setLista(ArrayList<String> lista) {
        this.lista = lista;
    }


    public void build() {

        // The no-title feature has to be requested before setContentView, which Android enforces
        // by throwing.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_list, null);
        setContentView(view);

        EDSTextView txtDialogListTitulo = (EDSTextView) view.findViewById(R.id.txtDialogListTitulo);
        ListView lvDialogList = (ListView) findViewById(R.id.lvDialogList);

        // The adapter takes the list set at this moment; a list set after build does not reach it.
        adapter = new DialogListAdapter(this.getContext(), lista);
        txtDialogListTitulo.setText(titulo);
        lvDialogList.setAdapter(adapter);

        lvDialogList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener must be set before a row is tapped, and the dialog dismisses itself
                // right after notifying it.
                listener.actionItemClick(position);
                dismiss();
            }
        });

        // A transparent window background means only the inflated layout's own drawing shows.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

}
