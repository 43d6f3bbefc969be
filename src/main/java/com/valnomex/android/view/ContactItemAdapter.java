/*
 * Adapter that renders ContactItem entries as two-line rows. Each row takes the item's title and
 * subtitle and writes them into the autocomplete cell layout.
 */
package com.valnomex.android.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valnomex.android.R;

import java.util.List;

final class ContactItemAdapter extends ArrayAdapter<ContactItem> {

    private Context context;

    public ContactItemAdapter(Context context, List<ContactItem> contacts) {
        super(context, 0, contacts);
        this.context = context;
    }

    @Override
    public final View getView(int position, View v, ViewGroup parent) {
        // A recycled row is reused as it is, and only a null convert view makes a new row.
        if (v == null) {
            v = View.inflate(context, R.layout.contacts_text_chooser_autocomplete_cell, null);
        }
        TextView title = (TextView) v.findViewById(R.id.contacts_text_chooser_autocomplete_cell_line1);
        TextView subtitle = (TextView) v.findViewById(R.id.contacts_text_chooser_autocomplete_cell_line2);
        ContactItem item = getItem(position);

        title.setText(item.title);
        // A null subtitle sets empty text rather than leaving the view alone, because a recycled
        // row would otherwise keep showing the previous item's subtitle.
        if (item.subtitle != null) {
            subtitle.setText(item.subtitle);
        } else {
            subtitle.setText("");
        }
        return v;
    }
}
