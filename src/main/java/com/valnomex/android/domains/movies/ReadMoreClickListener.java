/*
 * Expands a truncated movie summary in the overview: on click it records an analytics event, puts
 * the full description back into the summary view and hides the read-more link and its divider.
 */
package com.valnomex.android.domains.movies;

import android.view.View;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.analytics.MixpanelTracker;
import com.valnomex.android.analytics.events.UiClickEvent;

final class ReadMoreClickListener implements View.OnClickListener {
    final MoviesOverviewFragment overview;
    final TextView summaryView;
    final TextView readMoreView;
    final View rootView;

    ReadMoreClickListener( MoviesOverviewFragment overview, TextView summaryView, TextView readMoreView, View rootView) {
        this.overview = overview;
        this.summaryView = summaryView;
        this.readMoreView = readMoreView;
        this.rootView = rootView;
    }

    @Override
    public final void onClick(View v) {
        MixpanelTracker.trackEvent(new UiClickEvent("Movies.ContinueReading"));
        summaryView.setText(overview.ticket.getDescription());
        readMoreView.setVisibility(View.GONE);
        // The divider is looked up in the root view because it is not one of the views passed in.
        rootView.findViewById(R.id.movies_overview_summary_read_more_divider).setVisibility(View.GONE);
    }
}
