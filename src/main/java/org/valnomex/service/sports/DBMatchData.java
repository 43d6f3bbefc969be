/*
 * Describes one match: score info, per-sport game statistics, start time, TV channel, match id,
 * venue and two URL strings. equals delegates to isContentEqual, which compares the eight fields
 * in declaration order and returns false at the first difference. Nested types use their own
 * comparisons: compareScoreInfoFields for the score, DBGameStatistics.isContentEqual for the stats
 * and fieldsEqual for the venue. Through DBGameStatistics, the comparison reaches down into the
 * hockey, basketball and baseball holders. clone copies references only, and toString writes JSON
 * with keys in the annotated order.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({
        "scoreInfo",
        "gameStats",
        "utcStartTime",
        "tvChannel",
        "matchId",
        "venue",
        "matchDetailsUrl",
        "matchPreviewUrl"
})
public class DBMatchData
{
    // Static and shared; toString is its only user in this class.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    public DBScoreInfo scoreInfo;
    public DBGameStatistics gameStats;
    public Long utcStartTime;
    public String tvChannel;
    public String matchId;
    public Venue venue;
    public String matchDetailsUrl;
    public String matchPreviewUrl;

    public Object clone()
    {
        return new DBMatchData(this);
    }

    public DBMatchData()
    {
    }

    // Shallow copy: the score info, game stats and venue objects are shared with the source, while
    // the String and Long fields are immutable anyway.
    private DBMatchData(DBMatchData obj)
    {
        scoreInfo = obj.scoreInfo;
        gameStats = obj.gameStats;
        utcStartTime = obj.utcStartTime;
        tvChannel = obj.tvChannel;
        matchId = obj.matchId;
        venue = obj.venue;
        matchDetailsUrl = obj.matchDetailsUrl;
        matchPreviewUrl = obj.matchPreviewUrl;
    }

    public DBScoreInfo getScoreInfo()
    {
        return scoreInfo;
    }

    public DBGameStatistics getGameStats()
    {
        return gameStats;
    }

    public Long getUtcStartTime()
    {
        return utcStartTime;
    }

    public String getTvChannel()
    {
        return tvChannel;
    }

    public String getMatchId()
    {
        return matchId;
    }

    public Venue getVenue()
    {
        return venue;
    }

    public String getMatchDetailsUrl()
    {
        return matchDetailsUrl;
    }

    public String getMatchPreviewUrl()
    {
        return matchPreviewUrl;
    }

    // Returns true for the same reference, false for null or any other type, and otherwise
    // whatever isContentEqual returns.
    public boolean equals(Object obj)
    {
        boolean result = false;
        if (this == obj)
        {
            result = true;
        } else if (obj != null && obj instanceof DBMatchData)
        {
            DBMatchData other = (DBMatchData) obj;
            result = isContentEqual(other);
        }
        return result;
    }

    // Every field follows one null rule: two nulls match, exactly one null is a mismatch, and two
    // non-null values are compared. For example, two matches with equal scores and stats but
    // matchId values "m1" and null return false at the matchId block, and the later fields are
    // never examined.
    public final boolean isContentEqual(DBMatchData other)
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
            // Score info is compared with DBScoreInfo.compareScoreInfoFields, not equals.
            if (scoreInfo != null || other.scoreInfo != null)
            {
                if (scoreInfo != null && other.scoreInfo == null)
                {
                    return false;

                } else if (other.scoreInfo != null && scoreInfo == null)
                {
                    return false;

                } else if (!scoreInfo.compareScoreInfoFields(other.scoreInfo))
                {
                    return false;
                }
            }

            // Delegates to DBGameStatistics.isContentEqual, which compares each sport's stats in
            // turn.
            if (gameStats != null || other.gameStats != null)
            {
                if (gameStats != null && other.gameStats == null)
                {
                    return false;
                } else if (other.gameStats != null && gameStats == null)
                {
                    return false;
                } else if (!gameStats.isContentEqual(other.gameStats))
                {
                    return false;
                }
            }
            // Long.equals compares values, so two separately boxed equal start times match.
            if (utcStartTime != null || other.utcStartTime != null)
            {
                if (utcStartTime != null && other.utcStartTime == null)
                {
                    return false;
                } else if (other.utcStartTime != null && utcStartTime == null)
                {
                    return false;
                } else if (!utcStartTime.equals(other.utcStartTime))
                {
                    return false;
                }
            }
            // String comparisons here are exact and case-sensitive, and an empty channel is not
            // equal to a null channel.
            if (tvChannel != null || other.tvChannel != null)
            {
                if (tvChannel != null && other.tvChannel == null)
                {
                    return false;
                } else if (other.tvChannel != null && tvChannel == null)
                {
                    return false;
                } else if (!tvChannel.equals(other.tvChannel))
                {
                    return false;
                }
            }
            if (matchId != null || other.matchId != null)
            {
                if (matchId != null && other.matchId == null)
                {
                    return false;
                } else if (other.matchId != null && matchId == null)
                {
                    return false;
                } else if (!matchId.equals(other.matchId))
                {
                    return false;
                }
            }
            // Venue is compared with Venue.fieldsEqual.
            if (venue != null || other.venue != null)
            {
                if (venue != null && other.venue == null)
                {
                    return false;
                } else if (other.venue != null && venue == null)
                {
                    return false;
                } else if (!venue.fieldsEqual(other.venue))
                {
                    return false;
                }
            }
            if (matchDetailsUrl != null || other.matchDetailsUrl != null)
            {
                if (matchDetailsUrl != null && other.matchDetailsUrl == null)
                {
                    return false;
                } else if (other.matchDetailsUrl != null && matchDetailsUrl == null)
                {

                    return false;
                } else if (!matchDetailsUrl.equals(other.matchDetailsUrl))
                {
                    return false;
                }
            }
            // The last field sets result rather than returning, with the same outcome because
            // nothing follows.
            if (matchPreviewUrl != null || other.matchPreviewUrl != null)
            {
                if (matchPreviewUrl != null && other.matchPreviewUrl == null)
                {
                    result = false;
                } else if (other.matchPreviewUrl != null && matchPreviewUrl == null)
                {
                    result = false;
                } else if (!matchPreviewUrl.equals(other.matchPreviewUrl))
                {
                    result = false;
                }
            }
        }
        return result;
    }

    public int hashCode()
    {
        // Hashes all eight fields in declaration order. Nested objects contribute their own
        // hashCode values and nulls contribute 0.
        return Arrays.hashCode(new Object[]{scoreInfo, gameStats, utcStartTime, tvChannel, matchId, venue, matchDetailsUrl, matchPreviewUrl});
    }

    public String toString()
    {
        String result = "";
        try
        {
            // Any exception from serialization is swallowed, so a failure shows up only as an
            // empty string.
            result = mapper.writeValueAsString(this);
        } catch (final Exception ignored)
        {
        }
        return result;
    }

}
