/*
 * Builds the detail view of one movie. onCreate picks the ticket from the platform response by the
 * index passed as EXTRA_SELECTED_EVENT, and onCreateView fills poster, trailer, rating, reviews
 * and text fields from it. The ticket field is package-visible because the trailer, read-more and
 * create-event listeners read it when clicked. onCreate must run before onCreateView, which the
 * fragment lifecycle ensures.
 */
package com.valnomex.android.domains.movies;

import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.utils.DisplayUtils;
import com.valnomex.android.utils.ImageLoader;
import com.valnomex.android.utils.JsonUtils;
import com.valnomex.android.utils.StringUtils;

import org.valnomex.service.entertain.EntertainmentOutput;
import org.valnomex.service.entertain.MovieTicket;

public class MoviesOverviewFragment extends DomainFragment {

    MovieTicket ticket;
    private ImageLoader imageLoader;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The index points into the response's full movie list; the results row click handler
        // sends such an index under the same key.
        int movieIndex = getArguments().getInt("EXTRA_SELECTED_EVENT");
        EntertainmentOutput eventOutput = JsonUtils.extractPlatformResponse(getResponse(), EntertainmentOutput.class);
        ticket = eventOutput.getMovieOutput().getMovies().get(movieIndex);
        imageLoader = ImageLoader.getInstance(getActivity());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.movies_overview, null);
        Point screenSize = DisplayUtils.getScreenSize(getActivity().getWindowManager().getDefaultDisplay());

        // Poster
        ImageView posterImage = (ImageView) view.findViewById(R.id.movies_overview_poster);
        imageLoader.displayWithResource(ticket.getPoster(), posterImage, R.drawable.movies_poster_placeholder);

        // Trailer
        Button trailerButton = (Button) view.findViewById(R.id.movies_overview_trailer);
        String trailerUrl = ticket.getTrailer();
        if (StringUtils.anyEmpty(trailerUrl)) {
            trailerButton.setVisibility(View.GONE);
        } else {
            // Smaller screens get a lighter trailer file: below 300x400 the high variant becomes
            // low, below 480x640 it becomes med, and larger screens keep high. For a 320x480
            // screen the first test fails, but 320 < 480 picks med. Only a URL ending in high.mp4
            // is rewritten.
            if (screenSize.x < 300 || screenSize.y < 400) {
                trailerUrl = trailerUrl.replaceFirst("high.mp4$", "low.mp4");
            } else if (screenSize.x < 480 || screenSize.y < 640) {
                trailerUrl = trailerUrl.replaceFirst("high.mp4$", "med.mp4");
            }
            trailerButton.setOnClickListener(new TrailerClickListener(this, trailerUrl));
        }

        // Rating
        TextView ratingView = (TextView) view.findViewById(R.id.movies_overview_rating);
        if (StringUtils.anyEmpty(ticket.getMpaaRating())) {
            ratingView.setVisibility(View.GONE);
        } else {
            ratingView.setText(ticket.getMpaaRating());
        }

        // Reviews
        MoviesReviewsTextView reviewsView = (MoviesReviewsTextView) view.findViewById(R.id.movies_overview_reviews);
        if (StringUtils.anyEmpty(ticket.getQualityRating())) {
            reviewsView.setVisibility(View.GONE);
        } else {
            reviewsView.setReviews(ticket.getQualityRating());
        }
        // The listener is attached even when the reviews view is hidden, in which case it gets no
        // taps.
        reviewsView.setOnClickListener(new ReviewsClickListener(this));

        // Length
        TextView lengthView = (TextView) view.findViewById(R.id.movies_overview_length);
        lengthView.setText(ticket.getDuration());

        // Genre
        TextView genreView = (TextView) view.findViewById(R.id.movies_overview_genre);
        genreView.setText(StringUtils.join(ticket.getGenres(), ", "));

        // Director
        TextView directorView = (TextView) view.findViewById(R.id.movies_overview_director);
        directorView.setText(ticket.getDirector());

        // Cast
        TextView castView = (TextView) view.findViewById(R.id.movies_overview_cast);
        // Cast text is only set when a cast list exists; otherwise the layout's text stays.
        if (ticket.getCast() != null) {
            castView.setText(StringUtils.join(ticket.getCast(), ", "));
        }

        // Summary
        TextView summaryView = (TextView) view.findViewById(R.id.movies_overview_summary);
        // Descriptions of 350 characters or more are cut to their first 349 characters plus an
        // ellipsis, so a 400-character text shows 352 characters until the read-more link restores
        // the full text.
        if (ticket.getDescription().length() >= 350) {
            summaryView.setText(ticket.getDescription().substring(0, 349) + "...");
            TextView summaryReadMore = (TextView) view.findViewById(R.id.movies_overview_summary_read_more);
            summaryReadMore.setVisibility(View.VISIBLE);
            summaryReadMore.setOnClickListener(new ReadMoreClickListener(this, summaryView, summaryReadMore, view));
        } else {
            summaryView.setText(ticket.getDescription());
        }

        // Create reminder
        View createEventButton = view.findViewById(R.id.movies_overview_create_event);
        createEventButton.setOnClickListener(new CreateEventClickListener(this));

        return view;
    }
}
