/*
 * Groups the FullMatchData entries of one post-season round under a round name, serialized to JSON
 * with roundName first. Two rounds are equal when both the name and the match list are equal. The
 * hash is built from the same two fields, and clone produces a shallow copy that shares the match
 * list.
 */
package org.valnomex.service.sports;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Define PostSeasonRound data structure
 */
@JsonAutoDetect
@JsonPropertyOrder({"roundName", "fullMatches"})
public class PostSeasonRound {
    // Shared by all instances for toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public String roundName;
    // May be null; List.equals calls equals on each FullMatchData element in order.
    public List<FullMatchData> fullMatches;

    @Override
    public Object clone() {
        return new PostSeasonRound(this);
    }

    public PostSeasonRound() {
    }

    private PostSeasonRound(PostSeasonRound value) {
        roundName = value.roundName;
        // Shares the list with the source rather than copying it.
        fullMatches = value.fullMatches;
    }

    public String getRoundName() { return roundName; }

    public List<FullMatchData> getFullMatches() { return fullMatches; }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || !(obj instanceof PostSeasonRound)) {
             return false;
        }

        return fieldsEqual((PostSeasonRound) obj);
    }

    private boolean fieldsEqual(PostSeasonRound obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
             return false;
        }

        if (this.roundName != null || obj.roundName != null) {
            if (this.roundName != null && obj.roundName == null) {
                return false;
            }

            if (obj.roundName != null && this.roundName == null) {
                return false;
            }

            if (!this.roundName.equals(obj.roundName)) {
                return false;
            }
        }

        // A null list and an empty list are unequal here: the one-sided null check returns false
        // before equals runs.
        if (this.fullMatches != null || obj.fullMatches != null) {
            if (this.fullMatches != null && obj.fullMatches == null) {
                return false;
            }

            if (obj.fullMatches != null && this.fullMatches == null) {
                return false;
            }

            if (!this.fullMatches.equals(obj.fullMatches)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that fieldsEqual compares.
        return Arrays.hashCode(new Object[] {
            this.roundName, this.fullMatches
        });
    }

    /**
     * @return String representation of this object
     */
    @Override
    public String toString() {
        try {
            // Any serialization exception yields an empty string.
            return mapper.writeValueAsString(this);
        } catch (Exception e) {
            return "";
        }
    }
}
