package com.valnomex.android.domains.movies;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.utils.StringUtils;

/**
 * Shows a movie's quality rating (e.g. "4.2") as its review score; an empty rating shows nothing.
 */
public class MoviesReviewsTextView extends TextView {

    public MoviesReviewsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoviesReviewsTextView(Context context) {
        super(context);
    }

    public final void setReviews(String reviews) {
        // An empty rating clears the text rather than putting an empty score into the
        // movies_reviews string.
        setText(StringUtils.anyEmpty(reviews) ? "" : getContext().getString(R.string.movies_reviews, reviews));
    }
}
