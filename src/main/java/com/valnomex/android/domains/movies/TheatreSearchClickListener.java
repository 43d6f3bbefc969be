/*
 * Backs the button shown when a theatre has no showtimes: it records a click event and opens a web
 * search for the movie at that theatre with a view intent.
 */
package com.valnomex.android.domains.movies;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valnomex.android.analytics.MixpanelTracker;
import com.valnomex.android.analytics.events.UiClickEvent;

import org.valnomex.service.entertain.Theatre;

final class TheatreSearchClickListener implements View.OnClickListener {
    final MoviesShowtimesFragment fragment;
    final Theatre theatre;

    TheatreSearchClickListener(MoviesShowtimesFragment fragment, Theatre theatre) {
        this.fragment = fragment;
        this.theatre = theatre;
    }

    @Override
    public final void onClick(View v) {
        MixpanelTracker.trackEvent(new UiClickEvent("Movies.ShowtimeMapButton"));
        // The query is the movie name, read from the fragment at click time, followed by the
        // theatre name.
        Uri uri = Uri.parse("https://google.com/search?q=" + Uri.encode(fragment.ticket.getName()) + " " + theatre.getName());
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
