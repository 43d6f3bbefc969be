/*
 * Static movie helpers: one applies a clock time string to a calendar for the results list and the
 * showtimes screen, and the other copies each movie's name, id and rating into an analytics
 * display object.
 */
package com.valnomex.android.domains.movies;

import com.valnomex.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.valnomex.analytics.uidisplayed.EntertainmentUmbrellaDisplayed;
import org.valnomex.service.entertain.MovieOutput;
import org.valnomex.service.entertain.MovieTicket;

public final class MovieHelper {

    /**
     * Sets the {@link java.util.Calendar}'s target hour and minute to the fields found in the given
     * {@link String}. The string is expected to be of the following format: "h:m".
     */
    @Deprecated
    public static void setTimeOfDay(Calendar cal, String time) {
        // A string such as "(9:30)" is accepted: the hour loses a leading parenthesis and the
        // minute a trailing one, giving 9 and 30. Only hour of day and minute change, so the date,
        // seconds and milliseconds stay. A string without a colon or with non-numeric parts
        // throws.
        String[] timeData = time.split(":");
        int hour = timeData[0].startsWith("(") ? Integer.parseInt(timeData[0].substring(1)) : Integer.parseInt(timeData[0]);
        int min = timeData[1].endsWith(")") ? Integer.parseInt(timeData[1].substring(0, timeData[1].length() - 1)) : Integer.parseInt(timeData[1]);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, min);
    }

    public static void populateDisplay(EntertainmentUmbrellaDisplayed display, MovieOutput movieOutput) {
        List<String> names = new ArrayList<String>();
        List<String> ids = new ArrayList<String>();
        List<Double> ratings = new ArrayList<Double>();
        if (movieOutput != null && movieOutput.getMovies() != null) {
            for (MovieTicket ticket : movieOutput.getMovies()) {
                names.add(ticket.getName());
                ids.add(ticket.getMovieId());
                // Empty or unparsable ratings become null, so each ticket adds one entry to all
                // three lists and they stay aligned by position.
                if (!StringUtils.anyEmpty(ticket.getQualityRating())) {
                    try {
                        ratings.add(Double.parseDouble(ticket.getQualityRating()));
                    } catch (Exception ignored) {
                        ratings.add(null);
                    }
                } else {
                    ratings.add(null);
                }
            }
        }
        display.setMovieNames(names);
        display.setMovieIds(ids);
        display.setMovieRatings(ratings);
    }
}
