/*
 * Forwards a tap on the submit button to MoviesAddToTimelineActivity.submitEvent for the activity
 * it was built with.
 */
package com.valnomex.android.domains.movies;

import android.view.View;

final class SubmitClickListener
        implements View.OnClickListener
{
    final MoviesAddToTimelineActivity activity;

    SubmitClickListener(MoviesAddToTimelineActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MoviesAddToTimelineActivity.submitEvent(activity);
    }
}
