/*
 * Groups optional team statistics for three leagues, one field each, and any of them may be left
 * null. equals hands off to fieldsEqual, which compares each non-null pair through that stats
 * type's own field comparison. hashCode hashes the same three fields, and toString writes the
 * object as JSON or returns an empty string on failure.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Team stats
 */
@JsonAutoDetect
@JsonPropertyOrder({
        "nhlTeamStats",
        "mlbTeamStats",
        "nbaTeamStats"
})
public class TeamStats {


    // Shared static mapper, used only by toString.
    private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    // Each field may be null on its own; equality treats null on both sides as a match.
    public NHLTeamStats nhlTeamStats;
    public MLBTeamStats mlbTeamStats;
    public NBATeamStats nbaTeamStats;


    /**
     * (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override

    public Object clone() {
        // The copy holds the same three stats objects, not copies of them.
        return new TeamStats(this);
    }




    public TeamStats() { }




    private TeamStats(TeamStats other) {
        this.nhlTeamStats = other.nhlTeamStats;
        this.mlbTeamStats = other.mlbTeamStats;
        this.nbaTeamStats = other.nbaTeamStats;
    }




    /**
     * @return The nhlTeamStats
     */
    public NHLTeamStats getNhlTeamStats() {
        return nhlTeamStats;
    }




    /**
     * @return The mlbTeamStats
     */
    public MLBTeamStats getMlbTeamStats() {
        return mlbTeamStats;
    }




    /**
     * @return The nbaTeamStats
     */
    public NBATeamStats getNbaTeamStats() {
        return nbaTeamStats;
    }




    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // instanceof also rejects null and accepts subclasses of TeamStats.
        if (!(obj instanceof TeamStats)) {
            return false;
        }
        return fieldsEqual((TeamStats) obj);
    }




    // Returns false for null and at the first league whose stats differ; final keeps subclasses
    // from changing this comparison.
    public final boolean fieldsEqual(TeamStats other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Both null skips the league and one null gives false; otherwise the nested comparison
        // decides. For example, nhl null on both sides but mlb set on only one side returns false
        // in the mlb block.
        if ((this.nhlTeamStats != null) || (other.nhlTeamStats != null)) {
            if ((this.nhlTeamStats != null) && (other.nhlTeamStats == null)) {
                return false;
            }
            if ((other.nhlTeamStats != null) && (this.nhlTeamStats == null)) {
                return false;
            }
            // Calls the nested type's fieldsEqual directly rather than equals, so its type check
            // is skipped.
            if (!this.nhlTeamStats.fieldsEqual(other.nhlTeamStats)) {
                return false;
            }
        }
        if ((this.mlbTeamStats != null) || (other.mlbTeamStats != null)) {
            if ((this.mlbTeamStats != null) && (other.mlbTeamStats == null)) {
                return false;
            }
            if ((other.mlbTeamStats != null) && (this.mlbTeamStats == null)) {
                return false;
            }
            // The MLB stats type's comparison method is named equalsFields, unlike the other two.
            if (!this.mlbTeamStats.equalsFields(other.mlbTeamStats)) {
                return false;
            }
        }
        if ((this.nbaTeamStats != null) || (other.nbaTeamStats != null)) {
            if ((this.nbaTeamStats != null) && (other.nbaTeamStats == null)) {
                return false;
            }
            if ((other.nbaTeamStats != null) && (this.nbaTeamStats == null)) {
                return false;
            }
            if (!this.nbaTeamStats.fieldsEqual(other.nbaTeamStats)) {
                return false;
            }
        }
        return true;
    }




    @Override
    public int hashCode() {
        // Combines the three objects' own hashCode values, with a null entry counted as 0.
        return Arrays.hashCode(new Object[] {
                this.nhlTeamStats, this.mlbTeamStats, this.nbaTeamStats
        });
    }




    @Override
    public String toString() {
        String output = "";
        try {
            // If the mapper throws, the empty string set just above is returned.
            output = mapper.writeValueAsString(this);

        } catch (Exception e) {
            // don't do anything, use empty string
        }
        return output;
    }

}
