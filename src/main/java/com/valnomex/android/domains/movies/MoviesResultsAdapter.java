/*
 * Adapts movies for the results list, where each row position maps through an index list into the
 * response's full movie list. The constructor precomputes one showtime label per row, in row
 * order, so getView only binds poster, title, rating, reviews and that label to a recycled holder.
 * The index list must not change after construction, since labels are stored by position.
 */
package com.valnomex.android.domains.movies;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valnomex.android.R;
import com.valnomex.android.utils.DateTimeFormats;
import com.valnomex.android.utils.ImageLoader;
import com.valnomex.android.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;

import org.valnomex.service.entertain.MovieOutput;
import org.valnomex.service.entertain.MoviePerformance;
import org.valnomex.service.entertain.MovieShowtimes;
import org.valnomex.service.entertain.MovieTicket;
import org.valnomex.service.entertain.Theatre;

public final class MoviesResultsAdapter extends BaseAdapter {
    private Context context;
    private List<MovieTicket> tickets;
    /**
     * Row position to ticket index: indices [4, 1] make row 0 show ticket 4 and row 1 show ticket
     * 1.
     */
    private List<Integer> indices;
    private ImageLoader imageLoader;
    private List<String> showtimeLabels;

    public MoviesResultsAdapter(Context context, MovieOutput movieOutput, List<Integer> indices) {
        this.context = context;
        // With no output the ticket list is empty, so the index list must then be empty too or
        // getTicket throws.
        this.tickets = movieOutput == null ? new ArrayList<MovieTicket>() : movieOutput.getMovies();
        this.indices = indices;
        this.imageLoader = ImageLoader.getInstance(this.context);

        // Pre-process showtime labels
        showtimeLabels = new ArrayList<String>();
        Set<Long> uniqueTimes = new TreeSet<Long>();
        Calendar tempCalendar = Calendar.getInstance();
        TimeZone utcTimeZone = TimeZone.getTimeZone("UTC");

        // getCount reads indices, so this loop relies on tickets and indices being assigned above.
        for (int i = 0; i < getCount(); i++) {
            MovieTicket ticket = getTicket(i);
            uniqueTimes.clear();

            for (Theatre theatre :ticket.getTheatreList()) {
                if (theatre.getShowtimes().size() > 0) {
                    // Only each theatre's first showtimes entry is used, and every parsed time
                    // lands on the same calendar date, so identical clock times from different
                    // theatres collapse into one set entry. With "7:00" and "9:30" at one theatre
                    // and "7:00" at another, the set holds two times, sorted ascending.
                    MovieShowtimes showtimes = theatre.getShowtimes().get(0);

                    for (MoviePerformance performance : showtimes.getPerformances()) {
                        try {
                            MovieHelper.setTimeOfDay(tempCalendar, performance.getTime());
                            uniqueTimes.add(tempCalendar.getTimeInMillis());
                        } catch (Exception ignored) {
                            // unparsable times are skipped
                        }
                    }
                }
            }

            if (uniqueTimes.size() > 0) {
                List<String> times = new ArrayList<String>();
                for ( Long time : uniqueTimes ) {
                    times.add(DateTimeFormats.formatTime(this.context, time));
                }
                showtimeLabels.add(StringUtils.join(times, ", "));
            } else {
                // Without any parsable showtime the row shows the release date, read as epoch
                // milliseconds and formatted as weekday, month and day in UTC after "Opens: "; a
                // missing or non-numeric date leaves the label empty.
                String predictedLabel = "";
                try {
                    long releaseDate = Long.parseLong(ticket.getReleaseDate());
                    SimpleDateFormat sdf = new SimpleDateFormat("EEE, MMM d");
                    sdf.setTimeZone(utcTimeZone);
                    predictedLabel = "Opens: " + sdf.format(new Date(releaseDate));
                } catch (Exception ignored) {
                    // do nothing
                }
                showtimeLabels.add(predictedLabel);
            }
        }
    }

    @Override
    public final int getCount() {
        return indices.size();
    }

    @Override
    public final Object getItem(int position) {
        return getTicket(position);
    }

    /**
     * Throws if the position or the index stored for it is out of range.
     */
    public final MovieTicket getTicket(int index) {
        return tickets.get(indices.get(index));
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    /**
     * Reuses the holder kept in a recycled row's tag, so every field must be reset for each
     * position.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ResultCellHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.movies_results_cell, null);
            holder = new ResultCellHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ResultCellHolder) convertView.getTag();
        }

        MovieTicket ticket = getTicket(position);

        // Poster
        imageLoader.displayWithResource(ticket.getPoster(), holder.posterView, R.drawable.movies_poster_placeholder);

        // Title
        holder.titleView.setText(ticket.getName());

        // Rating
        if (StringUtils.anyEmpty(ticket.getMpaaRating())) {
            holder.ratingView.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches because a recycled row may have been hidden for
            // an earlier movie.
            holder.ratingView.setVisibility(View.VISIBLE);
            holder.ratingView.setText(ticket.getMpaaRating());
        }
        holder.ratingView.setText(ticket.getMpaaRating());

        // Reviews
        holder.reviewsView.setReviews(ticket.getQualityRating());

        // Showtimes
        holder.showtimesView.setText(showtimeLabels.get(position));

        return convertView;
    }
}
