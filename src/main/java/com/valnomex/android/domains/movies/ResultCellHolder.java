/*
 * Caches the child views of one results row so the adapter can rebind a recycled row without
 * repeated lookups; the adapter keeps it in the row's tag.
 */
package com.valnomex.android.domains.movies;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnomex.android.R;

final class ResultCellHolder {
    final MoviesResultsAdapter adapter;
    public ImageView posterView;
    public TextView titleView;
    public TextView ratingView;
    public MoviesReviewsTextView reviewsView;
    public TextView showtimesView;

    /**
     * The view must come from the results cell layout, since each field is cast from an id lookup
     * in it.
     */
    public ResultCellHolder(MoviesResultsAdapter adapter, View view) {
        this.adapter = adapter;
        posterView = (ImageView) view.findViewById(R.id.movies_results_cell_poster);
        titleView = (TextView) view.findViewById(R.id.movies_results_cell_title);
        ratingView = (TextView) view.findViewById(R.id.movies_results_cell_rating);
        reviewsView = (MoviesReviewsTextView) view.findViewById(R.id.movies_results_cell_reviews);
        showtimesView = (TextView) view.findViewById(R.id.movies_results_cell_showtimes);
    }
}
