/*
 * Plays a movie trailer: on click it records an analytics event and opens the stored URL with a
 * view intent from the overview fragment, so the system picks the player.
 */
package com.valnomex.android.domains.movies;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valnomex.android.analytics.MixpanelTracker;
import com.valnomex.android.analytics.events.UiClickEvent;

final class TrailerClickListener implements View.OnClickListener {
    final MoviesOverviewFragment overview;
    final String trailerUrl;

    TrailerClickListener( MoviesOverviewFragment overview, String trailerUrl) {
        this.overview = overview;
        // The URL arrives already adjusted to the screen size by the overview fragment.
        this.trailerUrl = trailerUrl;
    }

    @Override
    public final void onClick(View v) {
        MixpanelTracker.trackEvent(new UiClickEvent("Movies.Trailer"));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(trailerUrl));
        overview.startActivity(intent);
    }
}
