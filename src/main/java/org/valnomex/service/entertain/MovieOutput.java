package org.valnomex.service.entertain;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Output parameters for movie search.
 */
@JsonAutoDetect
@JsonPropertyOrder({
    "movies",
    "movieFilters"
})
public class MovieOutput {
    // Shared by every instance and used only by toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * The list of movies
     */
    public List<MovieTicket> movies;

    // Filters that apply to the movies list.
    public MovieFilters movieFilters;

    @Override
    public Object clone() {
        return new MovieOutput(this);
    }

    public MovieOutput() {
    }

    private MovieOutput(MovieOutput original) {
        this.movies = original.movies;
        this.movieFilters = original.movieFilters;
    }

    public List<MovieTicket> getMovies() {
        return this.movies;
    }

    public MovieFilters getMovieFilters() {
        return this.movieFilters;
    }

    /**
     * Defines an equality relation on MovieOutput. Two objects are equal iff they
     * are both instances of MovieOutput, and their public fields are equal. Two fields
     * are considered equal if both are null or if both are not null and their
     * values are equal (by their respective fieldsEqual methods if applicable).
     * @param o the object to compare VALUES with
     * @return <code>true</code> if the two objects have equal values
     */
    @Override
    public boolean equals(final Object o) {
        boolean ret = false;
        // Only MovieOutput instances reach fieldsEqual; any other type is unequal.
        if (this == o) {
            ret = true;
        } else if (o == null) {
            ret = false;
        } else if (o instanceof MovieOutput) {
            ret = fieldsEqual((MovieOutput)o);
        } else {
            ret = false;
        }
        return ret;
    }

    // Final so the comparison used by equals cannot be changed by a subclass.
    public final boolean fieldsEqual(final MovieOutput that) {
        boolean ret = true;
        if (this == that) {
            return true;
        } else if (that == null) {
            return false;
        } else if (this.movies == null && that.movies == null) {
            // do nothing, that's a match
        } else if (this.movies != null && that.movies == null) {
            return false;
        } else if (that.movies != null && this.movies == null) {
            return false;
        } else if (!this.movies.equals(that.movies)) {
            return false;
        }
        // The last field sets ret instead of returning, so this comparison decides the result once
        // movies match.
        if (this.movieFilters == null && that.movieFilters == null) {
            // do nothing, that's a match
        } else if (this.movieFilters != null && that.movieFilters == null) {
            ret = false;
        } else if (that.movieFilters != null && this.movieFilters == null) {
            ret = false;
        } else if (!this.movieFilters.fieldsEqual(that.movieFilters)) {
            ret = false;
        }
        return ret;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields fieldsEqual compares.
        return Arrays.hashCode(new Object[]{
            this.movies, this.movieFilters});
    }

    @Override
    public String toString() {
        String str = "";
        try {
            // A serialization failure is swallowed and the empty string is returned.
            str = mapper.writeValueAsString(this);
        } catch (Exception e) { }

        return str;
    }
}
