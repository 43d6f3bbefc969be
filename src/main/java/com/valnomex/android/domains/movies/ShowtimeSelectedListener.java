package com.valnomex.android.domains.movies;

import android.view.View;
import android.widget.AdapterView;

import org.d.a.aa;
import org.d.a.w;

/**
 * Sets the event start to the selected date combined with the selected showtime.
 */
final class ShowtimeSelectedListener
        implements AdapterView.OnItemSelectedListener
{
    final MoviesAddToTimelineActivity activity;

    ShowtimeSelectedListener(MoviesAddToTimelineActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
    {
        w date = MoviesAddToTimelineActivity.getSelectedDate(activity);
        aa time = MoviesAddToTimelineActivity.getSelectedTime(activity);
        // When either part is missing, the previous start is kept, and parseDuration depends on
        // that start value.
        if ((date != null) && (time != null))
            activity.calendarEvent.setDate(Long.valueOf(date.a(time).s_()));
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView)
    {
    }
}
