/*
 * Returns the shows found for one genre: the genre name, a list of TVShow entries and the
 * inherited action. clone shares the list, and equals compares all three fields with null matching
 * only null. hashCode mixes the same three fields, and toString writes JSON in the order
 * genreName, tvShows, action, or an empty string if writing fails.
 */
package org.valnomex.service.entertain;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.PlatformResponse;

@JsonAutoDetect
@JsonPropertyOrder(value = {
    "genreName",
    "tvShows",
    "action"
})
public class TVGenreShowsOutput extends PlatformResponse {
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    public String genreName;
    // Compared with List.equals, so each TVShow's own equals and the order of the list both decide
    // equality.
    public List<TVShow> tvShows;

    @Override
    public Object clone() {
        return new TVGenreShowsOutput(this);
    }

    public TVGenreShowsOutput() {
    }

    private TVGenreShowsOutput(final TVGenreShowsOutput o) {
        this.genreName = o.genreName;
        // The same list object is shared, so sorting or filtering it through the copy also changes
        // the original.
        this.tvShows = o.tvShows;
        this.action = o.action;
    }

    public String getGenreName() {
        return genreName;
    }

    public List<TVShow> getTvShows() {
        return tvShows;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof TVGenreShowsOutput)) {
            return false;
        }
        final TVGenreShowsOutput t = (TVGenreShowsOutput)other;
        if (this == t) {
            return true;
        }
        if (t == null) {
            return false;
        }
        if (!((genreName == null && t.genreName == null) || (genreName != null && t.genreName != null && genreName.equals(t.genreName)))) {
            return false;
        }
        // An empty list and null are not equal here, since only two nulls or two equal lists pass.
        if (!((tvShows == null && t.tvShows == null) || (tvShows != null && t.tvShows != null && tvShows.equals(t.tvShows)))) {
            return false;
        }
        if (!((action == null && t.action == null) || (action != null && t.action != null && action.equals(t.action)))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        final Object[] fieldHashes = new Object[] {
            genreName, tvShows, action
        };
        // Three null fields give 31^3 = 29791.
        hash = Arrays.hashCode(fieldHashes);
        return hash;
    }

    @Override
    public String toString() {
        String s = "";
        try {
            s = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }
        return s;
    }

}
