package com.valnomex.android.domains.movies;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valnomex.android.analytics.MixpanelTracker;
import com.valnomex.android.analytics.events.UiClickEvent;
import com.valnomex.android.utils.StringUtils;

/**
 * Opens the movie's reviews page (its RottenTomatoes link) after recording the click; a movie
 * without a link opens nothing.
 */
final class ReviewsClickListener implements View.OnClickListener {
    final MoviesOverviewFragment overview;

    ReviewsClickListener(MoviesOverviewFragment overview) {
        this.overview = overview;
    }

    @Override
    public final void onClick(View v) {
        // The click is recorded even when the movie has no link and nothing opens.
        MixpanelTracker.trackEvent(new UiClickEvent("Movies.Reviews"));
        String reviewsUrl = overview.ticket.getRtLink();
        if (!StringUtils.anyEmpty(reviewsUrl)) {
            // The link opens in whatever app handles ACTION_VIEW for it.
            overview.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(reviewsUrl)));
        }
    }
}
