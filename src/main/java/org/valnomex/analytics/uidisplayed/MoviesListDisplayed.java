package org.valnomex.analytics.uidisplayed;

import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.analytics.AbstractEvent;

/**
 * The movies a result list showed; the three lists are index-aligned, one entry per movie.
 */
@JsonAutoDetect
public class MoviesListDisplayed extends AbstractEvent {
    public List<String> movieNames;
    public List<String> movieIds;
    public List<Double> movieRatings;

    /**
     * The lists are kept as passed, not copied; callers keep them the same length so index i is
     * one movie.
     */
    public MoviesListDisplayed(List<String> movieNames, List<String> movieIds, List<Double> movieRatings) {
        this.movieNames = movieNames;
        this.movieIds = movieIds;
        this.movieRatings = movieRatings;
    }
}
