/*
 * Holds two lists of DBGoalie, one for each side, and compares, hashes, copies and serializes
 * them. isContentEqual checks homeGoalies before awayGoalies and relies on List.equals, which
 * applies DBGoalie.equals to each entry. clone shares both lists with its source.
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
        "homeGoalies",
        "awayGoalies"
})
public class DBGoalieStats
{
  private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
  public List<DBGoalie> homeGoalies;
  public List<DBGoalie> awayGoalies;

  public Object clone()
  {
    return new DBGoalieStats(this);
  }

  public DBGoalieStats()
  {
  }

  // Shallow copy: the lists themselves are shared, so adding a goalie through either object
  // changes both.
  private DBGoalieStats(DBGoalieStats obj)
  {
    homeGoalies = obj.homeGoalies;
    awayGoalies = obj.awayGoalies;
  }

  public List<DBGoalie> getHomeGoalies()
  {
    return homeGoalies;
  }

  public List<DBGoalie> getAwayGoalies()
  {
    return awayGoalies;
  }

  public boolean equals(Object obj)
  {
    boolean result = false;
    if (this == obj)
    {
      result = true;
    } else if (obj != null && obj instanceof DBGoalieStats)
    {
      DBGoalieStats other = (DBGoalieStats) obj;

      result = isContentEqual(other);
    }
    return result;
  }

  public final boolean isContentEqual(DBGoalieStats other)
  {
    boolean result = true;

    if (this == other)
    {
      result = true;
    }
    else if (other == null)
    {
      result = false;
    }
    else
    {
      // List comparison is ordered, so the same goalies in a different order are not equal. An
      // empty list against a null list is also a mismatch.
      if (homeGoalies != null || other.homeGoalies != null)
      {
        if (homeGoalies != null && other.homeGoalies == null)
        {
          return false;
        }
        else if (other.homeGoalies != null && homeGoalies == null)
        {
          return false;
        }
        else if (!homeGoalies.equals(other.homeGoalies))
        {
          return false;
        }
      }
      // This is the last field, so it sets result instead of returning.
      if (awayGoalies != null || other.awayGoalies != null)
      {
        if (awayGoalies != null && other.awayGoalies == null)
        {
          result = false;
        }
        else if (other.awayGoalies != null && awayGoalies == null)
        {
          result = false;
        }
        else if (!awayGoalies.equals(other.awayGoalies))
        {
          result = false;
        }
      }
    }
    return result;
  }

  public int hashCode()
  {
    // Each list is hashed with List.hashCode, which depends on element order just as List.equals
    // does.
    return Arrays.hashCode(new Object[]{homeGoalies, awayGoalies});
  }

  public String toString()
  {
    String result = "";
    try
    {
      // Errors during serialization give an empty string.
      result = mapper.writeValueAsString(this);
    }
    catch (final Exception ignored)
    {
    }
    return result;
  }

}
