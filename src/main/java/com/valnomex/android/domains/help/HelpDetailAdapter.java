/*
 * Adapts a list of help strings to list rows. Each row is inflated from a cell layout when no
 * recycled view is passed in. Its text view is then filled with the string at that position. The
 * inflater is fetched once from the context in the constructor and reused for every row.
 */
package com.valnomex.android.domains.help;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valnomex.android.R;

import java.util.ArrayList;

public final class HelpDetailAdapter extends ArrayAdapter<String> {

    private Context context;
    private LayoutInflater inflater;

    private ArrayList<String> items;

    public HelpDetailAdapter(Context context, ArrayList<String> items) {
        super(context, 0, items);
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.social_activity_detail_cell, null);
        }

        TextView textView = (TextView) view.findViewById(R.id.help_activity_detail_cell_help_text);
        textView.setText(items.get(position));

        return view;
    }
}
