/*
 * Pairs a day number with a list of StorePeriod entries as a JSON-mappable value object. clone
 * copies both references into a new instance. equals compares the two fields null-aware and in
 * order. hashCode combines the same two fields, and toString renders JSON or an empty string on
 * failure.
 */
package org.valnomex.service.places;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class StoreHours
{
    /**
     * One mapper for the class, reused by every toString call.
     */
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * Boxed Integer compared by value through Integer.equals; this class does not check its range,
     * so any int or null is kept.
     */
    public Integer day;
    /**
     * Compared with List.equals, so the periods must match in count and order, each through
     * StorePeriod's own equals.
     */
    public List<StorePeriod> storePeriods;

    @Override
    public Object clone()
    {
        return new StoreHours(this);
    }

    public StoreHours()
    {
    }

    /**
     * The copy shares the storePeriods list with its source; day cannot be changed, so sharing it
     * links nothing.
     */
    private StoreHours(StoreHours other)
    {
        this.day = other.day;
        this.storePeriods = other.storePeriods;
    }

    public Integer getDay()
    {
        return this.day;
    }

    public List<StorePeriod> getStorePeriods()
    {
        return this.storePeriods;
    }

    /**
     * Null and non-StoreHours arguments return false; only a StoreHours, including a subclass
     * instance, reaches the field checks.
     */
    @Override
    public boolean equals(Object other)
    {
        boolean isEqual = false;

        if(this == other)
        {
            isEqual = true;
        }
        else if(other == null)
        {
            isEqual = false;
        }
        else if( !(other instanceof StoreHours))
        {
            isEqual = false;
        }
        else
        {
            StoreHours castOther = (StoreHours)other;
            if(this == castOther)
            {
                isEqual = true;
            }
            else if(castOther == null)
            {
                isEqual = false;
            }
            else
            {
                isEqual = true;
                // Runs once; break stops at the first field that differs.
                do
                {
                    // Two null days match; a one-sided null fails; otherwise the values must be
                    // equal, so day 3 against day 4 fails.
                    if(this.day != null || castOther.day != null)
                    {
                        if(this.day != null && castOther.day == null)
                        {
                            isEqual = false;
                            break;
                        }
                        if(castOther.day != null && this.day == null)
                        {
                            isEqual = false;
                            break;
                        }
                        if(!this.day.equals(castOther.day))
                        {
                            isEqual = false;
                            break;
                        }
                    }
                    if(this.storePeriods != null || castOther.storePeriods != null)
                    {
                        if(this.storePeriods != null && castOther.storePeriods == null)
                        {
                            isEqual = false;
                            break;
                        }
                        if(castOther.storePeriods != null && this.storePeriods == null)
                        {
                            isEqual = false;
                            break;
                        }
                        if(!this.storePeriods.equals(castOther.storePeriods))
                        {
                            isEqual = false;
                            break;
                        }
                    }
                }
                while(false);
            }
        }
        return isEqual;
    }

    @Override
    public int hashCode()
    {
        // Hashes day and then storePeriods. Example: day 3 with null periods gives 31 * (31 * 1 +
        // 3) + 0 = 1054.
        return Arrays.hashCode(
            new Object[] {
                this.day,
                this.storePeriods
            });
    }

    @Override
    public String toString()
    {
        String json = "";

        try
        {
            json = mapper.writeValueAsString(this);
        }
        catch(Exception e)
        {
            json = "";
        }

        return json;
    }
}
