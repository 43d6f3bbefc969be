/*
 * Groups a match's per-sport statistics, with one slot each for DBHockeyStats, DBBasketballStats
 * and DBBaseballStats, and any slot may be null. equals and isContentEqual compare the slots in
 * that order and hand each one to that sport type's own content comparison. hashCode combines the
 * same three references. clone makes a shallow copy that shares the nested stats objects, and
 * toString writes JSON through the shared lenient mapper.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({
        "hockeyStats",
        "basketballStats",
        "baseballStats"
})
public class DBGameStatistics
{
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    public DBHockeyStats hockeyStats;
    public DBBasketballStats basketballStats;
    public DBBaseballStats baseballStats;

    public Object clone()
    {
        return new DBGameStatistics(this);
    }

    public DBGameStatistics()
    {

    }

    // The nested stats objects are shared, not cloned, so a change made through either copy is
    // visible in both.
    private DBGameStatistics(DBGameStatistics obj)
    {
        hockeyStats = obj.hockeyStats;
        basketballStats = obj.basketballStats;
        baseballStats = obj.baseballStats;
    }

    public DBHockeyStats getHockeyStats()
    {
        return hockeyStats;
    }

    public DBBasketballStats getBasketballStats()
    {
        return basketballStats;
    }

    public DBBaseballStats getBaseballStats()
    {
        return baseballStats;
    }


    public boolean equals(Object obj)
    {
        boolean result = false;
        if (this == obj)
        {
            result = true;
        } else if (obj != null && obj instanceof DBGameStatistics)
        {
            DBGameStatistics other = (DBGameStatistics) obj;
            result = isContentEqual(other);
        }
        return result;
    }

    // Each slot follows the same rule: both null is a match, exactly one null is a mismatch, and
    // otherwise the nested comparison decides. For example, two instances that hold only equal
    // basketball stats skip the hockey and baseball blocks and return true.
    public final boolean isContentEqual(DBGameStatistics other)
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
            //Hockey stats
            if (hockeyStats != null || other.hockeyStats != null)
            {
                // The non-null case goes to DBHockeyStats.isContentEqual, which in turn compares
                // segments, goalie stats, recaps and periods.
                if (hockeyStats != null && other.hockeyStats == null)
                {
                    return false;
                } else if (other.hockeyStats != null && hockeyStats == null)
                {
                    return false;
                } else if (!hockeyStats.isContentEqual(other.hockeyStats))
                {
                    return false;

                }
            }

            //Basketball Stats
            if (basketballStats != null || other.basketballStats != null)
            {
                if (basketballStats != null && other.basketballStats == null)
                {
                    return false;
                } else if (other.basketballStats != null && basketballStats == null)
                {
                    return false;
                } else if (!basketballStats.isContentEqual(other.basketballStats))
                {
                    return false;

                }
            }

            //baseball
            if (baseballStats != null || other.baseballStats != null)
            {
                // Baseball stats use fieldsEqual instead of isContentEqual. Because this is the
                // last slot, a mismatch sets result rather than returning early.
                if (baseballStats != null && other.baseballStats == null)
                {
                    result = false;
                } else if (other.baseballStats != null && baseballStats == null)
                {
                    result = false;
                } else if (!baseballStats.fieldsEqual(other.baseballStats))
                {
                    result = false;
                }
            }

        }
        return result;
    }

    public int hashCode()
    {
        // The result depends on each nested sport class's own hashCode.
        return Arrays.hashCode(new Object[]{hockeyStats, basketballStats, baseballStats});
    }

    public String toString()
    {
        String result = "";
        try
        {
            // Serialization errors are swallowed and leave an empty string.
            result = mapper.writeValueAsString(this);
        } catch (final Exception ignored)
        {
        }
        return result;
    }

}
