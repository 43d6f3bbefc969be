/*
 * Rebuilds the theatre spinner whenever a date is picked, so that it lists only theatres with
 * showtimes on that date, and attaches the activity's theatre listener to the new spinner
 * contents. The new adapter is also stored in the activity's theatreAdapterList field, so other
 * code reads the current adapter.
 */
package com.valnomex.android.domains.movies;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

final class DateSelectedListener
        implements AdapterView.OnItemSelectedListener
{
    final MoviesAddToTimelineActivity activity;

    DateSelectedListener(MoviesAddToTimelineActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
    {
        // The date is read back from the date spinner instead of the callback's position. The
        // adapter is replaced, not updated, on every selection.
        List theatreAdapterList = MoviesAddToTimelineActivity.getTheatresForDate(activity.ticket,
                MoviesAddToTimelineActivity.getSelectedDate(activity));
        if (theatreAdapterList != null) {
            activity.theatreAdapterList = (new TheatreAdapter(activity, theatreAdapterList));
            activity.theatreSpinner.setAdapter(activity.theatreAdapterList);
            activity.theatreSpinner.setOnItemSelectedListener(activity.theatreListener);
            activity.theatreSpinner.setEnabled(true);
        } else {
            activity.theatreSpinner.setEnabled(false);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView)
    {
    }
}
