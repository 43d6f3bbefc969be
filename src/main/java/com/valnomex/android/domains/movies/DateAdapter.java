/*
 * Spinner adapter for LocalDate values that replaces the default item text with a long date label,
 * both in the closed spinner and in its drop-down list. Each view method lets ArrayAdapter build
 * or recycle the TextView and then overwrites its text through formatDate.
 */
package com.valnomex.android.domains.movies;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import org.joda.time.LocalDate;

final class DateAdapter
        extends ArrayAdapter<LocalDate>
{
    public DateAdapter(Context context, List<LocalDate> dateList)
    {
        super(context, android.R.layout.simple_spinner_item, dateList);
    }

    /**
     * Uses the Joda pattern "MMMM dd, yyyy", which gives the full month name, a two-digit day and
     * a four-digit year. The month name follows the default locale.
     */
    private String formatDate(int p) {
        return getItem(p).toString("MMMM dd, yyyy");
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        TextView v = (TextView)super.getView(position, convertView, parent);
        v.setText(formatDate(position));
        return v;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        TextView v = (TextView)super.getDropDownView(position, convertView, parent);
        v.setText(formatDate(position));
        return v;
    }
}
