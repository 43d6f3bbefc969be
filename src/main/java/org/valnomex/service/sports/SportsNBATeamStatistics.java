/*
 * Holds a team identifier, a team statistics object and an update time as public optional fields,
 * rendered to JSON by a static Jackson mapper in the annotated key order. clone shares the
 * statistics object through a reference-copying private constructor. equals counts two nulls as a
 * match, compares the statistics through their fieldsEqual method, and hashCode mixes the three
 * fields with Arrays.hashCode.
 */
package org.valnomex.service.sports;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({ 
    "teamId", 
    "teamStats", 
    "updatedat" 
})
public class SportsNBATeamStatistics {
    // Fetched once at class initialization and used only by toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone() { 
        return new SportsNBATeamStatistics(this); 
    }

    public SportsNBATeamStatistics() {
    }

    // teamStats is shared with the source, not copied, so changes inside it appear in both
    // records.
    private SportsNBATeamStatistics(SportsNBATeamStatistics other) {
        this.teamId = other.teamId;
        this.teamStats = other.teamStats;
        this.updatedat = other.updatedat;
    }

    /**
     * Unique identifier for the team
     */
    public String teamId; // optional
    /**
     * Stats for the team
     */
    public NBADBTeamStats teamStats; // optional
    /**
     * Time of when the information was last updated
     */
    public Long updatedat; // optional

    /**
     * Unique identifier for the team
     */
    public String getTeamId() {
        return this.teamId;
    }

    /**
     * Stats for the team
     */
    public NBADBTeamStats getTeamStats() {
        return this.teamStats;
    }

    /**
     * Time of when the information was last updated
     */
    public Long getUpdatedat() {
        return this.updatedat;
    }

    @Override
    public boolean equals(Object _that) {
        if (this == _that) {
            return true;
        }

        if (_that instanceof SportsNBATeamStatistics) {
            final SportsNBATeamStatistics that = (SportsNBATeamStatistics) _that;
            if (this == that) {
                return true;
            }

            if (that == null) {
                return false;
            }

            if ((this.teamId != null || that.teamId != null)) {
                if (this.teamId != null && that.teamId == null) {
                    return false;
                }

                if (that.teamId != null && this.teamId == null) {
                    return false;
                }

                // Reached only when both ids are non-null; one-sided nulls already returned false.
                if (!this.teamId.equals(that.teamId)) {
                    return false;
                }
            }

            if ((this.teamStats != null || that.teamStats != null)) {
                if (this.teamStats != null && that.teamStats == null) {
                    return false;
                }

                if (that.teamStats != null && this.teamStats == null) {
                    return false;
                }

                // Delegates to NBADBTeamStats.fieldsEqual, so the result rests on what that method
                // compares.
                if (!this.teamStats.fieldsEqual(that.teamStats)) {
                    return false;
                }
            }

            if ((this.updatedat != null || that.updatedat != null)) {
                if (this.updatedat != null && that.updatedat == null) {
                    return false;
                }

                if (that.updatedat != null && this.updatedat == null) {
                    return false;
                }

                // Compares numeric values; == on boxed Longs would compare references.
                if (!this.updatedat.equals(that.updatedat)) {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode() { 
        // Starting from 1, each element applies 31 * result + hash, 0 for null: an all-null record
        // gives 31^3 = 29791, and one with only teamId of hash h gives (31 + h) * 961.
        return java.util.Arrays.hashCode(new Object[] {teamId, teamStats, updatedat});
    }

    @Override
    public String toString() { 
        // Stays empty when serialization throws, so failures yield an empty string rather than an
        // exception.
        String result = "";
        try {
            result = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }

        return result;
    }

}
