package com.valnomex.android.domains.movies;

import android.view.View;
import android.widget.AdapterView;

import org.valnomex.service.entertain.MovieShowtimes;

/**
 * When the theatre changes, the showtime spinner is rebuilt with that theatre's performances on
 * the selected date.
 */
final class TheatreSelectedListener
        implements AdapterView.OnItemSelectedListener
{
    final MoviesAddToTimelineActivity activity;

    TheatreSelectedListener(MoviesAddToTimelineActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
    {
        // The position and id of the selected row are unused; the theatre and date are read from
        // the activity.
        MovieShowtimes showtimes = MoviesAddToTimelineActivity.findShowtimes(activity.getSelectedTheatre(),
                MoviesAddToTimelineActivity.getSelectedDate(activity));
        // With no showtimes for that theatre and date, the time spinner is only disabled and keeps
        // its previous adapter.
        if ((showtimes != null) && (showtimes.getPerformances() != null)) {
            activity.showtimeAdapter = new ShowtimeAdapter(activity, activity, showtimes.getPerformances());
            activity.timeSpinner.setAdapter(activity.showtimeAdapter);
            activity.timeSpinner.setOnItemSelectedListener(activity.showtimeListener);
            activity.timeSpinner.setEnabled(true);
        } else {
            activity.timeSpinner.setEnabled(false);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView)
    {
    }
}
