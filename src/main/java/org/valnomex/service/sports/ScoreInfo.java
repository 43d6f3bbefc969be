/*
 * Snapshot of a game's score: the current segment and time remaining as text, home and away
 * TeamInfo objects, and a utcDate held as a Long. Jackson serializes these in the listed order.
 * Equality checks nulls field by field and compares the teams through TeamInfo.fieldsEqual. clone
 * produces a shallow copy that shares the TeamInfo objects.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Define ScoreInfo data structure
 */
@JsonAutoDetect
@JsonPropertyOrder({"currSegment", "timeRemaining", "homeTeam", "awayTeam", "utcDate"})
public class ScoreInfo {
    // Shared by all instances; used only by toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public String currSegment;
    // Compared as exact text, so "5:00" and "05:00" are unequal.
    public String timeRemaining;
    public TeamInfo homeTeam;
    public TeamInfo awayTeam;
    // Boxed, so null is allowed and differs from 0 under Long.equals.
    public Long utcDate;

    @Override
    public Object clone() {
        return new ScoreInfo(this);
    }

    public ScoreInfo() {
    }

    private ScoreInfo(ScoreInfo value) {
        currSegment = value.currSegment;
        timeRemaining = value.timeRemaining;
        // The home and away TeamInfo objects are shared with the source, not copied.
        homeTeam = value.homeTeam;
        awayTeam = value.awayTeam;
        utcDate = value.utcDate;
    }

    public String getCurrSegment() { return currSegment; }

    public String getTimeRemaining() { return timeRemaining; }

    public TeamInfo getHomeTeam() { return homeTeam; }

    public TeamInfo getAwayTeam() { return awayTeam; }

    public Long getUtcDate() { return utcDate; }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || !(obj instanceof ScoreInfo)) {
             return false;
        }

        return fieldsEqual((ScoreInfo) obj);
    }

    // Public and final so other types can compare scores directly without the type check in
    // equals.
    public final boolean fieldsEqual(ScoreInfo obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
             return false;
        }

        // Pattern for every field: both null skips it, one null returns false, otherwise the
        // values are compared; for example currSegment "2" against "2" passes and moves on to
        // timeRemaining.
        if (this.currSegment != null || obj.currSegment != null) {
            if (this.currSegment != null && obj.currSegment == null) {
                return false;
            }

            if (obj.currSegment != null && this.currSegment == null) {
                return false;
            }

            if (!this.currSegment.equals(obj.currSegment)) {
                return false;
            }
        }

        if (this.timeRemaining != null || obj.timeRemaining != null) {
            if (this.timeRemaining != null && obj.timeRemaining == null) {
                return false;
            }

            if (obj.timeRemaining != null && this.timeRemaining == null) {
                return false;
            }

            if (!this.timeRemaining.equals(obj.timeRemaining)) {
                return false;
            }
        }

        if (this.homeTeam != null || obj.homeTeam != null) {
            if (this.homeTeam != null && obj.homeTeam == null) {
                return false;
            }

            if (obj.homeTeam != null && this.homeTeam == null) {
                return false;
            }

            // TeamInfo is compared through its own fieldsEqual, called only after both teams are
            // known non-null.
            if (!this.homeTeam.fieldsEqual(obj.homeTeam)) {
                return false;
            }
        }

        if (this.awayTeam != null || obj.awayTeam != null) {
            if (this.awayTeam != null && obj.awayTeam == null) {
                return false;
            }

            if (obj.awayTeam != null && this.awayTeam == null) {
                return false;
            }

            if (!this.awayTeam.fieldsEqual(obj.awayTeam)) {
                return false;
            }
        }

        // Long.equals compares values, so two separately boxed equal dates match.
        if (this.utcDate != null || obj.utcDate != null) {
            if (this.utcDate != null && obj.utcDate == null) {
                return false;
            }

            if (obj.utcDate != null && this.utcDate == null) {
                return false;
            }

            if (!this.utcDate.equals(obj.utcDate)) {
                return false;
            }
        }

        // Reached only after all five fields matched.
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the hash codes of all five fields; a null field adds 0.
        return Arrays.hashCode(new Object[] {
            this.currSegment, this.timeRemaining, this.homeTeam, this.awayTeam, this.utcDate
        });
    }

    /**
     * @return String representation of this object
     */
    @Override
    public String toString() {
        try {
            // Returns an empty string instead of throwing if serialization fails.
            return mapper.writeValueAsString(this);
        } catch (Exception e) {
            return "";
        }
    }
}
