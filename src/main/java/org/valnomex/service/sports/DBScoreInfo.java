/*
 * Holds a score snapshot: current segment, time remaining, home and away TeamInfo, and a UTC date
 * as a Long. Fields are public and also exposed by getters, and Jackson writes them in the order
 * set by @JsonPropertyOrder when toString renders the object as JSON. equals checks the type and
 * then delegates to compareScoreInfoFields, which walks the five fields in a null-aware way,
 * comparing teams through TeamInfo.fieldsEqual and the other fields through equals.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({"currSegment", "timeRemaining", "homeTeam", "awayTeam", "utcDate"})
public class DBScoreInfo {

    // Static, so one mapper serves every instance; only toString reads it.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public String currSegment;
    public String timeRemaining;
    public TeamInfo homeTeam;
    public TeamInfo awayTeam;
    // Boxed Long so a missing date can stay null; the compare method treats two null dates as
    // equal.
    public Long utcDate;

    @Override
    public Object clone() {
        return new DBScoreInfo(this);
    }

    public DBScoreInfo() {
        super();
    }

    // Copies each field by reference; a field added to the class and not assigned here stays null
    // in the clone.
    private DBScoreInfo(DBScoreInfo other) {
        super();
        this.currSegment = other.currSegment;
        this.timeRemaining = other.timeRemaining;
        this.homeTeam = other.homeTeam;
        this.awayTeam = other.awayTeam;
        this.utcDate = other.utcDate;
    }

    public String getCurrSegment() {
        return currSegment;
    }

    public String getTimeRemaining() {
        return timeRemaining;
    }

    public TeamInfo getHomeTeam() {
        return homeTeam;
    }

    public TeamInfo getAwayTeam() {
        return awayTeam;
    }

    public Long getUtcDate() {
        return utcDate;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if ((obj == null) || !(obj instanceof DBScoreInfo)) {
            return false;
        }

        return compareScoreInfoFields((DBScoreInfo) obj);
    }

    // Compares field by field and returns at the first mismatch. For each field, both null counts
    // as a match, exactly one null is a mismatch, and otherwise the values are compared; the value
    // compare only runs with both sides non-null, so it cannot throw on a null receiver. Example:
    // this.currSegment "Q2" against another.currSegment null returns false at the first one-sided
    // check.
    public final boolean compareScoreInfoFields(DBScoreInfo another) {
        if (this == another) {
            return true;
        }

        if (another == null) {
            return false;
        }

        if (this.currSegment != null || another.currSegment != null) {
            if (this.currSegment != null && another.currSegment == null) {
                return false;
            }
            if (another.currSegment != null && this.currSegment == null) {
                return false;
            }
            if (!currSegment.equals(another.currSegment)) {
                return false;
            }
        }

        if (this.timeRemaining != null || another.timeRemaining != null) {
            if (this.timeRemaining != null && another.timeRemaining == null) {
                return false;
            }
            if (another.timeRemaining != null && this.timeRemaining == null) {
                return false;
            }
            if (!timeRemaining.equals(another.timeRemaining)) {
                return false;
            }
        }

        // Teams are compared with TeamInfo.fieldsEqual rather than equals.
        if (this.homeTeam != null || another.homeTeam != null) {
            if (this.homeTeam != null && another.homeTeam == null) {
                return false;
            }
            if (another.homeTeam != null && this.homeTeam == null) {
                return false;
            }
            if (!this.homeTeam.fieldsEqual(another.homeTeam)) {
                return false;
            }
        }

        if (this.awayTeam != null || another.awayTeam != null) {
            if (this.awayTeam != null && another.awayTeam == null) {
                return false;
            }
            if (another.awayTeam != null && this.awayTeam == null) {
                return false;
            }
            if (!this.awayTeam.fieldsEqual(another.awayTeam)) {
                return false;
            }
        }

        // Long.equals compares numeric values, so two distinct Long objects holding the same
        // timestamp match.
        if (this.utcDate != null || another.utcDate != null) {
            if (this.utcDate != null && another.utcDate == null) {
                return false;
            }
            if (another.utcDate != null && this.utcDate == null) {
                return false;
            }
            if (!utcDate.equals(another.utcDate)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode combines the five fields in declaration order, giving 0 for each null
        // element and calling hashCode on the others, including the TeamInfo objects.
        return Arrays.hashCode(new Object[]{currSegment, timeRemaining, homeTeam, awayTeam, utcDate});
    }

    @Override
    public String toString() {
        // Starts as the empty string, so an exception from the mapper makes toString return ""
        // instead of throwing.
        String value = "";
        try {
            value = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }
        return value;
    }
}
