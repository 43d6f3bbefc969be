/*
 * Handles taps on a results row: it opens the movie details screen for the tapped movie and, when
 * analytics is enabled, records the chosen list position and movie.
 */
package com.valnomex.android.domains.movies;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.domains.DomainActionHandler;

import org.valnomex.analytics.list.MoviesListSelection;
import org.valnomex.service.entertain.MovieTicket;

final class ResultClickListener implements AdapterView.OnItemClickListener {
    final MoviesResultsFragment fragment;

    ResultClickListener(MoviesResultsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = DomainActionHandler.createDomainIntent(MoviesDetailsActivity.class, fragment.getActivity(), fragment.getResponse());
        // The list position is mapped through ticketIndices so the details screen gets the index
        // into the full movie list, the key the overview and showtimes fragments read.
        intent.putExtra("EXTRA_SELECTED_EVENT", fragment.ticketIndices.get(position));
        fragment.startActivity(intent);

        // Analytics
        MovieTicket ticket = fragment.adapter.getTicket(position);
        fragment.getActivity();
        if (AnalyticsState.isEnabled()) {
            fragment.getDomainActivity().trackEvent(new MoviesListSelection(position, ticket.getMovieId(), ticket.getName()));
        }
    }
}
