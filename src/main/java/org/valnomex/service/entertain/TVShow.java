/*
 * Pairs a show identifier with its list of EpisodeListing entries, written as showId and then
 * episodes. equals checks the type and then defers to equalsFields. TVShowOutput calls that same
 * method to compare its tvShow, and List.equals reaches it through equals when
 * TVShowDisambiguation compares its possibleShows.
 */
package org.valnomex.service.entertain;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder( { "showId", "episodes" })
public class TVShow {
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public String showId;
    public List<EpisodeListing> episodes;

    @Override
    public Object clone() {
        return new TVShow(this);
    }

    public TVShow() {}

    // A shallow copy: the new object shares the same episodes list.
    private TVShow(TVShow that) {
        this.showId = that.showId;
        this.episodes = that.episodes;
    }

    public String getShowId() {
        return showId;
    }

    public List<EpisodeListing> getEpisodes() {
        return episodes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof TVShow)) {
            return false;
        }
        return equalsFields((TVShow) obj);
    }

    // Returns false for a null argument and treats a field that is null on both sides as matching.
    public final boolean equalsFields(final TVShow that) {
        if (this == that) {
            return true;
        }
        if (that == null) {
            return false;
        }

        if (this.showId != null || that.showId != null) {
            if (this.showId != null && that.showId == null) {
                return false;
            }
            if (that.showId != null && this.showId == null) {
                return false;
            }
            if (!this.showId.equals(that.showId)) {
                return false;
            }
        }
        // The episodes must match element for element and in the same order, using each
        // EpisodeListing's equals.
        if (this.episodes != null || that.episodes != null) {
            if (this.episodes != null && that.episodes == null) {
                return false;
            }
            if (that.episodes != null && this.episodes == null) {
                return false;
            }
            if (!this.episodes.equals(that.episodes)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash covers showId and the contents of the episodes list.
        return Arrays.hashCode(new Object[] {showId, episodes});
    }

    @Override
    public String toString() {
        try {
            return mapper.writeValueAsString( this );
        } catch (Exception ex) {
            return "";
        }
    }
};
