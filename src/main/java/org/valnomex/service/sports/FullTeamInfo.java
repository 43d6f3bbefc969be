/*
 * Bundles a team's basic TeamInfo, its TeamStats, its TeamStanding and a roster URL string. equals
 * checks the type and delegates to compareFullTeamFields, which compares the three nested objects
 * through each one's fieldsEqual method and compares the URL with String.equals. toString
 * serializes the object as JSON with the one shared mapper, in the property order fixed by
 * @JsonPropertyOrder.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({"basicTeamInfo", "teamStats", "teamStandings", "rosterUrl"})
public class FullTeamInfo {

    // Static and shared by every instance; only toString uses it.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public TeamInfo basicTeamInfo;
    public TeamStats teamStats;
    public TeamStanding teamStandings;
    // Kept as a plain string; nothing here checks its format.
    public String rosterUrl;

    @Override
    public Object clone() {
        return new FullTeamInfo(this);
    }

    public FullTeamInfo() {
        super();
    }

    // Copies references, so the clone shares the same TeamInfo, TeamStats and TeamStanding objects
    // as the source.
    private FullTeamInfo(FullTeamInfo other) {
        super();
        this.basicTeamInfo = other.basicTeamInfo;
        this.teamStats = other.teamStats;
        this.teamStandings = other.teamStandings;
        this.rosterUrl = other.rosterUrl;
    }

    public TeamInfo getBasicTeamInfo() {
        return basicTeamInfo;
    }

    public TeamStats getTeamStats() {
        return teamStats;
    }

    public TeamStanding getTeamStandings() {
        return teamStandings;
    }

    public String getRosterUrl() {
        return rosterUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if ((obj == null) || !(obj instanceof FullTeamInfo)) {
            return false;
        }

        return compareFullTeamFields((FullTeamInfo) obj);
    }

    // Public and final, so equals and other callers compare with the same rules and subclasses
    // cannot change them. Each field in turn: both null matches, one null fails, otherwise the
    // values are compared, and the first mismatch returns false. Example: basicTeamInfo null on
    // both sides and teamStats present on only one side returns false at the teamStats one-sided
    // check.
    public final boolean compareFullTeamFields(FullTeamInfo another) {
        if (this == another) {
            return true;
        }

        if (another == null) {
            return false;
        }

        if (this.basicTeamInfo != null || another.basicTeamInfo != null) {
            if (this.basicTeamInfo != null && another.basicTeamInfo == null) {
                return false;
            }
            if (another.basicTeamInfo != null && this.basicTeamInfo == null) {
                return false;
            }
            // Reached only when both sides are non-null, so calling fieldsEqual on
            // this.basicTeamInfo cannot throw on a null receiver.
            if (!this.basicTeamInfo.fieldsEqual(another.basicTeamInfo)) {
                return false;
            }
        }

        if (this.teamStats != null || another.teamStats != null) {
            if (this.teamStats != null && another.teamStats == null) {
                return false;
            }
            if (another.teamStats != null && this.teamStats == null) {
                return false;
            }
            if (!this.teamStats.fieldsEqual(another.teamStats)) {
                return false;
            }
        }

        if (this.teamStandings != null || another.teamStandings != null) {
            if (this.teamStandings != null && another.teamStandings == null) {
                return false;
            }
            if (another.teamStandings != null && this.teamStandings == null) {
                return false;
            }
            if (!this.teamStandings.fieldsEqual(another.teamStandings)) {
                return false;
            }
        }

        if (this.rosterUrl != null || another.rosterUrl != null) {
            if (this.rosterUrl != null && another.rosterUrl == null) {
                return false;
            }
            if (another.rosterUrl != null && this.rosterUrl == null) {
                return false;
            }
            // String.equals is case-sensitive, so URLs that differ only in letter case do not
            // match.
            if (!rosterUrl.equals(another.rosterUrl)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over the four fields, with nulls counting as 0; the nested objects
        // contribute their own hashCode.
        return Arrays.hashCode(new Object[]{basicTeamInfo, teamStats, teamStandings, rosterUrl});
    }

    @Override
    public String toString() {
        // Returns the empty string when serialization throws.
        String value = "";
        try {
            value = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }
        return value;
    }
}
