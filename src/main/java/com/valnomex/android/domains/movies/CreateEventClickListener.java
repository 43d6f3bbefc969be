/*
 * Opens the add-to-timeline screen for the movie shown in an overview fragment, passing that
 * fragment's ticket as JSON, then records a domain analytics event for movies.
 */
package com.valnomex.android.domains.movies;

import android.content.Intent;
import android.view.View;

import com.valnomex.android.analytics.MixpanelTracker;
import com.valnomex.android.analytics.events.DomainEvent;
import com.valnomex.android.utils.JsonUtils;

final class CreateEventClickListener implements View.OnClickListener {
    final MoviesOverviewFragment overview;

    CreateEventClickListener( MoviesOverviewFragment overview) {
        this.overview = overview;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(overview.getActivity(), MoviesAddToTimelineActivity.class);
        // The ticket is read at click time, so it is whatever the overview fragment set in its
        // onCreate.
        intent.putExtra("MoviesAddToTimelineActivity.EXTRA_MOVIE_TICKET_JSON", JsonUtils.toJson(overview.ticket));
        overview.startActivity(intent);

        MixpanelTracker.trackEvent(new DomainEvent("movies"));
    }
}
