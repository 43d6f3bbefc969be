/*
 * Stores the chosen showtime as the start of the activity's calendarEvent in epoch milliseconds.
 * The value combines the selected date and the parsed time in the default time zone.
 */
package com.valnomex.android.domains.movies;

import android.view.View;
import android.widget.AdapterView;

import org.joda.time.LocalTime;
import org.joda.time.LocalDate;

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
        LocalDate date = MoviesAddToTimelineActivity.getSelectedDate(activity);
        LocalTime time = MoviesAddToTimelineActivity.getSelectedTime(activity);
        // If either the date or the time is missing, the previous event date stays. submitEvent
        // later needs this date for the duration and the analytics.
        if ((date != null) && (time != null))
            activity.calendarEvent.setDate(Long.valueOf(date.toDateTime(time).getMillis()));
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView)
    {
    }
}
