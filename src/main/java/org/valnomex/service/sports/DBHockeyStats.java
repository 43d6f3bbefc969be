/*
 * Holds a hockey game's statistics: a list of GameSegment, a DBGoalieStats, a HockeyRecap for each
 * team and a list of SimpleGameSegment for periods. isContentEqual checks those five fields in
 * that order and returns at the first mismatch. It hands goalie stats to
 * DBGoalieStats.isContentEqual and the recaps to HockeyRecap.fieldsEqual. clone is shallow, and
 * toString emits JSON whose key order matches the field order.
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
        "segments",
        "goalieStats",
        "homeTeamStats",
        "awayTeamStats",
        "periods"
})
public class DBHockeyStats
{
    // One mapper is shared across instances and used only by toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    public List<GameSegment> segments;
    public DBGoalieStats goalieStats;
    public HockeyRecap homeTeamStats;
    public HockeyRecap awayTeamStats;
    public List<SimpleGameSegment> periods;

    public Object clone()
    {
        return new DBHockeyStats(this);
    }

    public DBHockeyStats()
    {
    }

    // Only references are copied, so segments, goalie stats, recaps and periods are shared with
    // the source.
    private DBHockeyStats(DBHockeyStats obj)
    {
       segments = obj.segments;
       goalieStats = obj.goalieStats;
       homeTeamStats = obj.homeTeamStats;
       awayTeamStats = obj.awayTeamStats;
       periods = obj.periods;
    }

    public List<GameSegment> getSegments()
    {
        return segments;
    }

    public DBGoalieStats getGoalieStats()
    {
        return goalieStats;
    }

    public HockeyRecap getHomeTeamStats()
    {
        return homeTeamStats;
    }

    public HockeyRecap getAwayTeamStats()
    {
        return awayTeamStats;
    }

    public List<SimpleGameSegment> getPeriods()
    {
        return periods;
    }

    // Null and non-DBHockeyStats arguments fail the instanceof check and return false.
    public boolean equals(Object obj)
    {
        boolean result = false;
        if (this == obj)
        {
            result = true;
        } else if (obj != null && obj instanceof DBHockeyStats)
        {
            DBHockeyStats other = (DBHockeyStats) obj;
            result = isContentEqual(other);
        }
        return result;
    }

    public final boolean isContentEqual(DBHockeyStats other)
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
            // Segments are compared with List.equals, so order matters and each GameSegment's own
            // equals decides whether elements match.
            if (segments != null || other.segments != null)
            {
                if (segments != null && other.segments == null)
                {
                    return false;
                } else if (other.segments != null && segments == null)
                {
                    return false;
                } else if (!segments.equals(other.segments))
                {
                    return false;
                }
            }
            // Goalie stats go through DBGoalieStats.isContentEqual, which compares the home and
            // away goalie lists.
            if (goalieStats != null || other.goalieStats != null)
            {
                if (goalieStats != null && other.goalieStats == null)
                {
                    return false;
                } else if (other.goalieStats != null && goalieStats == null)
                {
                    return false;
                } else if (!goalieStats.isContentEqual(other.goalieStats))
                {
                    return false;
                }
            }
            // Recaps use HockeyRecap.fieldsEqual rather than equals.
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
            if (awayTeamStats != null || other.awayTeamStats != null)
            {
                if (awayTeamStats != null && other.awayTeamStats == null)
                {
                    return false;
                } else if (other.awayTeamStats != null && awayTeamStats == null)
                {
                    return false;
                } else if (!awayTeamStats.fieldsEqual(other.awayTeamStats))
                {
                    return false;
                }
            }
            // Periods are the final field, so a mismatch sets result instead of returning, with
            // the same effect.
            if (periods != null || other.periods != null)
            {
                if (periods != null && other.periods == null)
                {
                    result = false;
                } else if (other.periods != null && periods == null)
                {
                    result = false;
                } else if (!periods.equals(other.periods))
                {
                    result = false;
                }
            }
        }
        return result;
    }

    public int hashCode()
    {
        // Combines the five fields' hashCode values in declaration order, with nulls contributing
        // 0.
        return Arrays.hashCode(new Object[]{segments,goalieStats,homeTeamStats,awayTeamStats,periods});
    }

    public String toString()
    {
        String result = "";
        try
        {
            // An exception from the mapper is ignored and the empty string is returned.
            result = mapper.writeValueAsString(this);
        } catch (final Exception ignored)
        {
        }
        return result;
    }
}
