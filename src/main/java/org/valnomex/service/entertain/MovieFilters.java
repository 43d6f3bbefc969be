package org.valnomex.service.entertain;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Used to filter the search result
 */
@JsonAutoDetect
@JsonPropertyOrder({
    "tabFilter",
    "filterTerm"
})
public class MovieFilters {
    // Shared by every instance and used only by toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * Filter values per movie list type
     */
    public Map<MovieListType, List<Integer>> tabFilter;

    /**
     * Filter by a search term
     */
    public String filterTerm;

    @Override
    public Object clone() {
        return new MovieFilters(this);
    }

    public MovieFilters() {
    }

    private MovieFilters(MovieFilters original) {
        this.tabFilter = original.tabFilter;
        this.filterTerm = original.filterTerm;
    }

    public Map<MovieListType, List<Integer>> getTabFilter() {
        return this.tabFilter;
    }

    public String getFilterTerm() {
        return this.filterTerm;
    }

    /**
     * Defines an equality relation on MovieFilters. Two objects are equal iff they
     * are both instances of MovieFilters, and their public fields are equal. Two fields
     * are considered equal if both are null or if both are not null and their
     * values are equal.
     * @param o the object to compare VALUES with
     * @return <code>true</code> if the two objects have equal values
     */
    @Override
    public boolean equals(final Object o) {
        boolean ret = false;
        // Only exact MovieFilters instances or subclasses reach fieldsEqual; any other type is
        // unequal.
        if (this == o) {
            ret = true;
        } else if (o == null) {
            ret = false;
        } else if (o instanceof MovieFilters) {
            ret = fieldsEqual((MovieFilters)o);
        } else {
            ret = false;
        }
        return ret;
    }

    // Final so that subclasses cannot change the comparison that equals and other classes'
    // fieldsEqual rely on.
    public final boolean fieldsEqual(final MovieFilters that) {
        boolean ret = true;
        if (this == that) {
            return true;
        } else if (that == null) {
            // A null argument is unequal here, so callers may pass a field that is null.
            return false;
        } else if (this.tabFilter == null && that.tabFilter == null) {
            // do nothing, that's a match
        } else if (this.tabFilter != null && that.tabFilter == null) {
            return false;
        } else if (that.tabFilter != null && this.tabFilter == null) {
            return false;
        } else if (!this.tabFilter.equals(that.tabFilter)) {
            return false;
        }
        // The last field sets ret instead of returning, so the result is whatever this comparison
        // decides.
        if (this.filterTerm == null && that.filterTerm == null) {
            // do nothing, that's a match
        } else if (this.filterTerm != null && that.filterTerm == null) {
            ret = false;
        } else if (that.filterTerm != null && this.filterTerm == null) {
            ret = false;
        } else if (!this.filterTerm.equals(that.filterTerm)) {
            ret = false;
        }
        return ret;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that fieldsEqual compares.
        return Arrays.hashCode(new Object[]{
            this.tabFilter,
            this.filterTerm
        });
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
