package com.valnomex.android.domains.movies;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import org.valnomex.service.entertain.Theatre;

/**
 * Spinner adapter that shows each theatre by its name, in both the closed view and the drop-down.
 */
final class TheatreAdapter
        extends ArrayAdapter<Theatre>
{
    public TheatreAdapter(MoviesAddToTimelineActivity activity, List<Theatre> theatreList)
    {
        // simple_spinner_item is a single TextView, which the casts below rely on. ArrayAdapter
        // uses it for the drop-down too unless another is set.
        super(activity, android.R.layout.simple_spinner_item, theatreList);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        TextView v = (TextView)super.getView(position, convertView, parent);
        // The theatre's name replaces the toString() text that ArrayAdapter would show.
        v.setText(getItem(position).getName());
        return v;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        TextView v = (TextView)super.getDropDownView(position, convertView, parent);
        v.setText(getItem(position).getName());
        return v;
    }
}
