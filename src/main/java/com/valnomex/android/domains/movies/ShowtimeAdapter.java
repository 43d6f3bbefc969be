/*
 * Spinner adapter for a theatre's performances. It labels each item with a device-formatted start
 * time, computed from the activity's currently selected date and the performance's time text.
 */
package com.valnomex.android.domains.movies;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valnomex.android.utils.DateTimeFormats;

import java.util.List;

import org.joda.time.LocalTime;
import org.joda.time.LocalDate;
import org.valnomex.service.entertain.MoviePerformance;

final class ShowtimeAdapter extends ArrayAdapter<MoviePerformance>
{
    final MoviesAddToTimelineActivity activity;

    public ShowtimeAdapter(MoviesAddToTimelineActivity activity, Context context, List mviList)
    {
        super(context, android.R.layout.simple_spinner_item, mviList);
        this.activity = activity;
    }
    /**
     * Parses the performance time with parseTime and joins it with the selected date in the
     * default time zone. The resulting millis are formatted by DateTimeFormats.formatTime. The
     * label is empty when the time cannot be parsed or no date is selected. Because the date is
     * read at render time, labels follow whatever the date spinner shows when the rows are drawn.
     */
    private String formatPerformanceLabel(int position)
    {
        MoviePerformance mp = getItem(position);
        String time = mp.getTime();
        LocalTime parsedTime = MoviesAddToTimelineActivity.parseTime(time);
        LocalDate selectedDate = MoviesAddToTimelineActivity.getSelectedDate(activity);
        return (parsedTime != null) && (selectedDate != null) ? DateTimeFormats.formatTime(activity, selectedDate.toDateTime(parsedTime).getMillis()) : "";
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        TextView v = (TextView)super.getView(position, convertView, parent);
        v.setText(formatPerformanceLabel(position));
        return v;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        TextView v = (TextView)super.getDropDownView(position, convertView, parent);
        v.setText(formatPerformanceLabel(position));
        return v;
    }
}
