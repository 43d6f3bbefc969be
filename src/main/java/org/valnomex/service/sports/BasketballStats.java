/*
 * Holds the quarter-by-quarter segments of a basketball game plus the home and away point totals,
 * which Jackson writes with the quarters first. equals passes a typed argument on to fieldsEqual,
 * and hashCode and toString cover the same three fields.
 */
package org.valnomex.service.sports;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({ "quarters", "hometeamTotalPoints", "awayteamTotalPoints", })
public class BasketballStats {

    private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    // Equality and hashing of this list depend on its order and on each SimpleGameSegment's own
    // equals and hashCode.
    public List<SimpleGameSegment> quarters;

    public Integer hometeamTotalPoints;

    public Integer awayteamTotalPoints;

    @Override
    public Object clone() {
        return new BasketballStats(this);
    }

    public BasketballStats() {
    }

    // The copy receives the same list object, not a new list, so adding a segment through either
    // instance shows up in both.
    private BasketballStats(BasketballStats other) {
        this.quarters = other.quarters;
        this.hometeamTotalPoints = other.hometeamTotalPoints;
        this.awayteamTotalPoints = other.awayteamTotalPoints;
    }

    public List<SimpleGameSegment> getQuarters() {
        return quarters;
    }

    public Integer getHometeamTotalPoints() {
        return hometeamTotalPoints;
    }

    public Integer getAwayteamTotalPoints() {
        return awayteamTotalPoints;
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else {
            if (other!= null) {
                if (other instanceof BasketballStats) {
                    BasketballStats that = ((BasketballStats) other);
                    result = this.fieldsEqual(that);
                } else {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    // Handles identity and null itself, then checks quarters, home points and away points in that
    // order, stopping at the first mismatch.
    public final boolean fieldsEqual(BasketballStats that) {
        boolean result;
        if (this == that) {
            result = true;
        } else if (that == null) {
            result = false;
        } else {
            // List.equals needs the same size and pairwise-equal elements in the same positions,
            // so the same quarters in another order make two stats unequal.
            if (((this.quarters == null)&&(that.quarters == null))||((this.quarters!= null)&&this.quarters.equals(that.quarters))) {
                if (((this.hometeamTotalPoints == null)&&(that.hometeamTotalPoints == null))||((this.hometeamTotalPoints!= null)&&this.hometeamTotalPoints.equals(that.hometeamTotalPoints))) {
                    if (((this.awayteamTotalPoints == null)&&(that.awayteamTotalPoints == null))||((this.awayteamTotalPoints!= null)&&this.awayteamTotalPoints.equals(that.awayteamTotalPoints))) {
                        result = true;
                    } else {
                        result = false;
                    }
                } else {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // A null list or total contributes 0; with all three fields null the hash is 31^3 = 29791.
        return Arrays.hashCode(new Object[]{(this.quarters!= null)?this.quarters.hashCode():0,(this.hometeamTotalPoints!= null)?this.hometeamTotalPoints.hashCode():0,(this.awayteamTotalPoints!= null)?this.awayteamTotalPoints.hashCode():0});
    }

    @Override
    public String toString() {
        String toString;
        try {
            // Falls back to an empty string if Jackson throws.
            toString = mapper.writeValueAsString(this);
        } catch (Exception ex) {
            toString = "";
        }
        return toString;
    }

}
