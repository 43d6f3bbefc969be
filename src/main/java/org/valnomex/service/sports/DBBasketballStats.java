/*
 * Holds one basketball game's statistics: two lists of DBBBallPlayerStats, a list of
 * SimpleGameSegment for quarters, and a BasketballRecap for each team. Public fields and matching
 * getters expose the same five properties, and JsonPropertyOrder fixes the key order that toString
 * writes. equals delegates to isContentEqual, which walks the fields in declaration order and
 * stops at the first mismatch, while hashCode mixes the same five fields. clone yields a shallow
 * copy, so a clone and its source share the lists and recap objects.
 */
package org.valnomex.service.sports;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({
        "hometeamPlayerStats",
        "awayteamPlayerStats",
        "quarters",
        "homeTeamStats",
        "awayTeamStats"
})
public class DBBasketballStats
{

    // One mapper is shared by all instances and used only by toString, so serialization settings
    // come from JsonMappers.LENIENT.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    public List<DBBBallPlayerStats> hometeamPlayerStats;
    public List<DBBBallPlayerStats> awayteamPlayerStats;
    public List<SimpleGameSegment> quarters;
    public BasketballRecap homeTeamStats;
    public BasketballRecap awayTeamStats;

    public Object clone()
    {
        return new DBBasketballStats(this);
    }

    public DBBasketballStats()
    {
    }

    // Copies references only, so changing a list reached through a clone also changes the source
    // object's list.
    private DBBasketballStats(DBBasketballStats obj)
    {
        hometeamPlayerStats = obj.hometeamPlayerStats;
        awayteamPlayerStats = obj.awayteamPlayerStats;
        quarters = obj.quarters;
        homeTeamStats = obj.homeTeamStats;
        awayTeamStats = obj.awayTeamStats;
    }

    public List<DBBBallPlayerStats> getHometeamPlayerStats()
    {
        return hometeamPlayerStats;
    }

    public List<DBBBallPlayerStats> getAwayteamPlayerStats()
    {
        return awayteamPlayerStats;
    }

    public List<SimpleGameSegment> getQuarters()
    {
        return quarters;
    }

    public BasketballRecap getHomeTeamStats()
    {
        return homeTeamStats;
    }

    public BasketballRecap getAwayTeamStats()
    {
        return awayTeamStats;
    }

    // A null argument fails the instanceof test, so equals(null) returns false without reaching
    // isContentEqual.
    public boolean equals(Object obj)
    {
        boolean result = false;
        if (this == obj)
        {
            result = true;
        } else if (obj != null && obj instanceof DBBasketballStats)
        {
            DBBasketballStats other = (DBBasketballStats) obj;
            result = isContentEqual(other);
        }
        return result;
    }

    // Can also be called directly with a typed argument. Two null fields count as a match, a null
    // against a non-null counts as a mismatch, and otherwise the values are compared. For example,
    // an empty player list against a null one returns false, while two nulls move on to the next
    // field.
    public final boolean isContentEqual(DBBasketballStats other)
    {
        boolean result = true;

        if (this == other)
        {
            result = true;
        } else if (other == null)
        {
            result = false;
        } else
        {
            // List.equals compares element by element and in order, so the same players listed in
            // a different order make the stats unequal.
            if (hometeamPlayerStats != null || other.hometeamPlayerStats != null)
            {
                if (hometeamPlayerStats != null && other.hometeamPlayerStats == null)
                {
                    return false;
                } else if (other.hometeamPlayerStats != null && hometeamPlayerStats == null)
                {
                    return false;
                } else if (!hometeamPlayerStats.equals(other.hometeamPlayerStats))
                {
                    return false;
                }
            }

            if (awayteamPlayerStats != null || other.awayteamPlayerStats != null)
            {
                if (awayteamPlayerStats != null && other.awayteamPlayerStats == null)
                {
                    return false;
                } else if (other.awayteamPlayerStats != null && awayteamPlayerStats == null)
                {
                    return false;
                } else if (!awayteamPlayerStats.equals(other.awayteamPlayerStats))
                {
                    return false;
                }
            }
            if (quarters != null || other.quarters != null)
            {
                if (quarters != null && other.quarters == null)
                {
                    return false;
                } else if (other.quarters != null && quarters == null)
                {
                    return false;
                } else if (!quarters.equals(other.quarters))
                {
                    return false;
                }
            }
            // Team recaps are compared with BasketballRecap.fieldsEqual rather than equals.
            if (homeTeamStats != null || other.homeTeamStats != null)
            {
                if (homeTeamStats != null && other.homeTeamStats == null)
                {
                    return false;
                } else if (other.homeTeamStats != null && homeTeamStats == null)
                {
                    return false;
                } else if (!homeTeamStats.fieldsEqual(other.homeTeamStats))
                {
                    return false;
                }
            }
            // This is the last field, so a mismatch only sets result instead of returning; the
            // outcome is the same because nothing follows.
            if (awayTeamStats != null || other.awayTeamStats != null)
            {
                if (awayTeamStats != null && other.awayTeamStats == null)
                {
                    result = false;
                } else if (other.awayTeamStats != null && awayTeamStats == null)
                {
                    result = false;
                } else if (!awayTeamStats.fieldsEqual(other.awayTeamStats))
                {
                    result = false;
                }
            }
        }
        return result;
    }

    public int hashCode()
    {
        // Fields are hashed in declaration order, and a null field contributes 0.
        return Arrays.hashCode(new Object[]{hometeamPlayerStats, awayteamPlayerStats, quarters, homeTeamStats, awayTeamStats});
    }

    public String toString()
    {
        String result = "";
        try
        {
            // Any serialization failure is swallowed, so the result stays the empty string.
            result = mapper.writeValueAsString(this);
        } catch (final Exception ignored)
        {
        }
        return result;
    }

}
