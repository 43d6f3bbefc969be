/*
 * Supplies list rows for a Google place's reviews. Each row shows the review's HTML text as styled
 * text, above a table with one row per rated aspect. The review list is read once, from the host
 * fragment's detail result, when the adapter is built, so later changes to that result are not
 * seen unless a new adapter is created. Row views are recycled: the two child views are cached as
 * tags on a newly inflated cell and read back from those tags when the cell is reused.
 */
package com.valnomex.android.domains.places.google;

import android.content.Context;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.valnomex.android.R;

import java.util.List;

import org.valnomex.service.places.Aspect;
import org.valnomex.service.places.Review;

final class GoogleReviewsAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    final GooglePlacesReviewsFragment host;
    /**
     * May be null, in which case getCount reports zero rows and the list stays empty.
     */
    private List<Review> reviews;

    public GoogleReviewsAdapter(GooglePlacesReviewsFragment host, LayoutInflater inflater) {
        this.host = host;
        this.inflater = inflater;
        this.reviews = host.googleResult.getDetail().getReviews();
    }

    @Override
    public final int getCount() {
        return this.reviews == null ? 0 : this.reviews.size();
    }

    private Review getReview(int index) {
        return this.reviews.get(index);
    }

    @Override
    public final Object getItem(int index) {
        return getReview(index);
    }

    @Override
    public final long getItemId(int index) {
        // The position doubles as the id, so ids stay stable only while the list itself is
        // unchanged.
        return index;
    }

    @Override
    public final View getView(int index, View view, ViewGroup parent) {
        TextView reviewText;
        TableLayout ratingsTable;
        if (view == null) {
            view = this.inflater.inflate(R.layout.google_places_reviews_cell, parent, false);
            reviewText = (TextView) view.findViewById(R.id.google_places_reviews_cell_review);
            ratingsTable = (TableLayout) view.findViewById(R.id.google_places_reviews_cell_ratings);
            // Caching the child views as tags keyed by their own view ids lets a recycled cell
            // skip findViewById on reuse.
            view.setTag(R.id.google_places_reviews_cell_review, reviewText);
            view.setTag(R.id.google_places_reviews_cell_ratings, ratingsTable);
        } else {
            reviewText = (TextView) view.getTag(R.id.google_places_reviews_cell_review);
            ratingsTable = (TableLayout) view.getTag(R.id.google_places_reviews_cell_ratings);
        }
        Review review = getReview(index);
        reviewText.setText(Html.fromHtml(review.getText()));
        // A recycled cell still holds the previous review's aspect rows, so the table is cleared
        // before it is refilled.
        ratingsTable.removeAllViews();
        Context context = view.getContext();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // 10dp gap between the aspect name and its rating
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, metrics);
        // Each aspect becomes a two-column row: the aspect name, padded on its right, then its
        // rating.
        for (Aspect aspect : review.getAspects()) {
            TableRow row = new TableRow(context);
            TextView aspectLabel = new TextView(context);
            aspectLabel.setTextAppearance(context, android.R.attr.textAppearanceMedium);
            aspectLabel.setTextColor(context.getResources().getColor(R.color.domain_tile_restaurants));
            aspectLabel.setText(aspect.getType());
            aspectLabel.setPadding(0, 0, padding, 0);
            row.addView(aspectLabel);
            TextView aspectRating = new TextView(context);
            aspectRating.setTextAppearance(context, android.R.attr.textAppearanceMedium);
            // The rating is shown out of three, so a rating of 2 is displayed as "2/3".
            aspectRating.setText(aspect.getRating() + "/3");
            row.addView(aspectRating);
            ratingsTable.addView(row);
        }
        return view;
    }
}
