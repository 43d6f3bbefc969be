/*
 * Holds one team's statistics record as a mutable, JSON-mapped value: a teamId string, an
 * NHLDBTeamStats object and an updatedAt time, each a public field with a matching getter. Jackson
 * writes the three properties in the order teamId, teamStats, updatedAt, and toString returns that
 * JSON through a mapper taken from JsonMappers.LENIENT. equals compares the three fields
 * null-safely and hands the stats comparison to fieldsEqual. hashCode mixes the same three fields.
 * clone makes a shallow copy that shares the stats object with its source.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({"teamId", "teamStats", "updatedAt"})
public class SportsNHLTeamStatistics {
    public SportsNHLTeamStatistics() {

    }

    // Only references are copied, so the clone and the source point at the same NHLDBTeamStats
    // instance, and a change made through one is seen through the other.
    private SportsNHLTeamStatistics(SportsNHLTeamStatistics other) {
        this.teamId = other.teamId;
        this.teamStats = other.teamStats;
        this.updatedAt = other.updatedAt;

    }

    @Override
    public Object clone() {
        return new SportsNHLTeamStatistics(this);
    }

    public String teamId;
    public NHLDBTeamStats teamStats;
    public Long updatedAt;

    public String getTeamId() {
        return this.teamId;
    }

    public NHLDBTeamStats getTeamStats() {
        return this.teamStats;
    }

    public Long getUpdatedAt() {
        return this.updatedAt;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        else if (obj == null) {
            return false;
        }
        else if (obj instanceof SportsNHLTeamStatistics) {
            SportsNHLTeamStatistics typedObj = (SportsNHLTeamStatistics) obj;
            if (this == typedObj) {
                return true;
            }

            if (typedObj == null) {
                return false;
            }

            // This block runs only when at least one side is non-null, so two nulls count as
            // equal. The next two checks return false when only one side is null, which leaves
            // both sides non-null by the final equals call.
            if (this.teamId != null || typedObj.teamId != null) {
                if (this.teamId != null && typedObj.teamId == null) {
                    return false;
                }

                if (typedObj.teamId != null && this.teamId == null) {
                    return false;
                }

                if (!this.teamId.equals(typedObj.teamId)) {
                    return false;
                }
            }

            if (this.teamStats != null || typedObj.teamStats != null) {
                if (this.teamStats != null && typedObj.teamStats == null) {
                    return false;
                }

                if (typedObj.teamStats != null && this.teamStats == null) {
                    return false;
                }

                // The stats are matched with fieldsEqual rather than equals, so whatever that
                // method treats as a match decides this field.
                if (!this.teamStats.fieldsEqual(typedObj.teamStats)) {
                    return false;
                }
            }

            if (this.updatedAt != null || typedObj.updatedAt != null) {
                if (this.updatedAt != null && typedObj.updatedAt == null) {
                    return false;
                }

                if (typedObj.updatedAt != null && this.updatedAt == null) {
                    return false;
                }

                if (!this.updatedAt.equals(typedObj.updatedAt)) {
                    return false;
                }
            }

            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1 and folds each field as 31*h + fieldHash, with null counting
        // as 0. With all three fields null, the steps give 31, then 961, then 29791.
        return Arrays.hashCode(new Object[] {this.teamId, this.teamStats, this.updatedAt});
    }

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public String toString() {
        // The result stays empty if writeValueAsString throws, because the catch discards the
        // exception.
        String json = "";
        try {
             json = mapper.writeValueAsString(this); 
        } catch(Exception ex) {
        }

        return json;
    }
}
