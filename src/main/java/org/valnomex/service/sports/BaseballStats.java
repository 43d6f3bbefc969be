/*
 * Groups a nullable list of SimpleGameSegment entries with home and away BaseballTeamTotalStats.
 * equals delegates to equalsFields, which compares the list with List.equals and each team total
 * with that class's equalsFields. hashCode combines the same three references, and toString writes
 * them as JSON in annotated order.
 */
package org.valnomex.service.sports;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({"innings",
                    "hometeamStats",
                    "awayteamStats"})
public class BaseballStats {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone() {
        return new BaseballStats(this);
    }

    
    public BaseballStats() {
    }

    
    // The copy is shallow: the clone shares the innings list and both team-total objects, so
    // changing one of them changes both stats objects.
    private BaseballStats(final BaseballStats copy) {
        this.innings = copy.innings;
        this.hometeamStats = copy.hometeamStats;
        this.awayteamStats = copy.awayteamStats;
    }

    
    public List<SimpleGameSegment> innings;

    
    public List<SimpleGameSegment> getInnings() {
        return this.innings;
    }

    
    public BaseballTeamTotalStats hometeamStats;

    
    public BaseballTeamTotalStats getHometeamStats() {
        return this.hometeamStats;
    }

    
    public BaseballTeamTotalStats awayteamStats;

    
    public BaseballTeamTotalStats getAwayteamStats() {
        return this.awayteamStats;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (! (obj instanceof BaseballStats)) {
            return false;
        }
        // The cast is guarded by the instanceof check above.
        return equalsFields((BaseballStats) obj);
    }

    // Final, so subclasses cannot change how the three parts are compared. A null argument returns
    // false.
    public final boolean equalsFields(final BaseballStats rhs) {
        if (this == rhs) {
            return true;
        }
        if (rhs == null) {
            return false;
        }
        boolean ret = true;
        ret = ret && (this.innings == null && rhs.innings == null || (this.innings != null && rhs.innings != null && this.innings.equals(rhs.innings)));
        // Calls BaseballTeamTotalStats.equalsFields directly, which compares its seven Integer
        // fields. Null on both sides still counts as equal.
        ret = ret && (this.hometeamStats == null && rhs.hometeamStats == null || (this.hometeamStats != null && rhs.hometeamStats != null && this.hometeamStats.equalsFields(rhs.hometeamStats)));
        ret = ret && (this.awayteamStats == null && rhs.awayteamStats == null || (this.awayteamStats != null && rhs.awayteamStats != null && this.awayteamStats.equalsFields(rhs.awayteamStats)));
        return ret;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode calls each part's hashCode. BaseballTeamTotalStats hashes the same
        // fields its equalsFields compares, so this stays consistent with equals.
        return Arrays.hashCode(new Object[] { this.innings, this.hometeamStats, this.awayteamStats });
    }

    @Override
    public String toString() {
        String ret = "";
        try {
            ret = mapper.writeValueAsString(this);
        }
        catch (Exception e) {
            // serialization failure yields an empty string
        }

        return ret;
    }
}
