/*
 * Holds one goalie's name and save counts for three periods, overtime and a total, all as nullable
 * values. equals compares the six fields in declaration order and returns at the first difference.
 * hashCode hashes the same six fields with their own hashCode, so goalies that are equal hash
 * alike. clone copies the fields, which behaves as an independent copy because String and Integer
 * are immutable. Nothing here ties totalSaves to the other counts; it is stored and compared like
 * any other field.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({
        "name",
        "period1Saves",
        "period2Saves",
        "period3Saves",
        "overtimeSaves",
        "totalSaves"
})
public class DBGoalie
{

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    public String name;
    public Integer period1Saves;
    public Integer period2Saves;
    public Integer period3Saves;
    public Integer overtimeSaves;
    public Integer totalSaves;

    public Object clone()
    {
      return new DBGoalie(this);
    }

    public DBGoalie()
    {
    }

    // Copies each field. Since String and Integer values cannot change, the copy shares nothing
    // that can be changed.
    private DBGoalie(DBGoalie obj) {
        name = obj.name;
        period1Saves = obj.period1Saves;
        period2Saves = obj.period2Saves;
        period3Saves = obj.period3Saves;
        overtimeSaves = obj.overtimeSaves;
        totalSaves = obj.totalSaves;
    }

    public String getName()
    {
        return name;
    }

    public Integer getPeriod1Saves()
    {
        return period1Saves;
    }

    public Integer getPeriod2Saves()
    {
        return period2Saves;
    }

    public Integer getPeriod3Saves()
    {
        return period3Saves;
    }

    public Integer getOvertimeSaves()
    {
        return overtimeSaves;
    }

    public Integer getTotalSaves()
    {
        return totalSaves;
    }

    // The same reference returns true first. Null and non-DBGoalie arguments return false, and
    // otherwise fields are checked until one differs.
    public boolean equals(final Object o)
    {
        boolean bReturn = true;

        if (this == o)
        {
            bReturn = true;
        }
        else if (o == null)
        {
            bReturn = false;
        }
        else if (o instanceof DBGoalie)
        {
            final DBGoalie obj = (DBGoalie) o;
            if (this == obj)
            {
                bReturn = true;
            }
            else if (obj == null)
            {
                bReturn = false;
            }
            else
            {

                // Every field uses the same pattern: two nulls are equal, a single null is a
                // mismatch, and otherwise equals decides. The second null test is a separate if
                // rather than else-if, but the first test returns, so the logic is unchanged.
                if (name != null || obj.name != null)
                {
                  if(name != null && obj.name == null)
                  {
                    bReturn = false;
                    return bReturn;
                  }

                  if(obj.name != null && name == null)
                  {
                    bReturn = false;
                    return bReturn;
                  }
                  else if(!name.equals(obj.name))
                  {
                    bReturn = false;
                    return bReturn;
                  }
                }

                // Integer.equals compares numeric values, not identity, so two separately boxed
                // counts of 12 match even when they are distinct objects.
                if (period1Saves != null || obj.period1Saves != null)
                {
                  if(period1Saves != null && obj.period1Saves == null)
                  {
                    bReturn = false;
                    return bReturn;
                  }

                  if(obj.period1Saves != null && period1Saves == null)
                  {
                    bReturn = false;
                    return bReturn;
                  }
                  else if(!period1Saves.equals(obj.period1Saves))
                  {
                    bReturn = false;
                    return bReturn;
                  }
                }

                if (period2Saves != null || obj.period2Saves != null)
                {
                  if(period2Saves != null && obj.period2Saves == null)
                  {
                    bReturn = false;
                    return bReturn;
                  }

                  if(obj.period2Saves != null && period2Saves == null)
                  {
                    bReturn = false;
                    return bReturn;
                  }
                  else if(!period2Saves.equals(obj.period2Saves))
                  {
                    bReturn = false;
                    return bReturn;
                  }
                }

                if (period3Saves != null || obj.period3Saves != null)
                {
                  if(period3Saves != null && obj.period3Saves == null)
                  {
                    bReturn = false;
                    return bReturn;
                  }

                  if(obj.period3Saves != null && period3Saves == null)
                  {
                    bReturn = false;
                    return bReturn;
                  }
                  else if(!period3Saves.equals(obj.period3Saves))
                  {
                    bReturn = false;
                    return bReturn;
                  }
                }

                if (overtimeSaves != null || obj.overtimeSaves != null)
                {
                  if(overtimeSaves != null && obj.overtimeSaves == null)
                  {
                    bReturn = false;
                    return bReturn;
                  }

                  if(obj.overtimeSaves != null && overtimeSaves == null)
                  {
                    bReturn = false;
                    return bReturn;
                  }
                  else if(!overtimeSaves.equals(obj.overtimeSaves))
                  {
                    bReturn = false;
                    return bReturn;
                  }
                }

                // The total is compared as stored. For example, goalies whose period saves are 5,
                // 6, 7 and 0 still differ if one total is 18 and the other is 20.
                if (totalSaves != null || obj.totalSaves != null)
                {
                  if(totalSaves != null && obj.totalSaves == null)
                  {
                    bReturn = false;
                    return bReturn;
                  }

                  if(obj.totalSaves != null && totalSaves == null)
                  {
                    bReturn = false;
                    return bReturn;
                  }
                  else if(!totalSaves.equals(obj.totalSaves))
                  {
                    bReturn = false;
                    return bReturn;
                  }
                }

            }
        }
        else {
          // Reached for any non-null object that is not a DBGoalie.
          bReturn = false;
        }

        return bReturn;
    }

    public int hashCode()
    {
        // Hashes the same six fields that equals compares, with null fields contributing 0, so
        // objects that are equal under equals produce the same hash.
        return Arrays.hashCode(new Object[]{ name, period1Saves, period2Saves, period3Saves, overtimeSaves, totalSaves});
    }

    public String toString() {
        String result = "";
        try
        {
            // If serialization throws, the exception is discarded and the empty string is
            // returned.
            result = mapper.writeValueAsString(this);
        }
        catch (final Exception ignored) {}
        return result;
    };


}
