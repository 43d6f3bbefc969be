/*
 * Request input that pairs a query string with GPS data. It supports clone, equality, hashing and
 * JSON rendering, with query serialized before gps.
 */
package org.valnomex.service.websearch;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.GpsData;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder(
{ "query", "gps" })
public class FullBingSearchInput
{
    // Static mapper shared across instances and used only by toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone()
    {
        return new FullBingSearchInput(this);
    }

    /**
     * Search criteria.
     */
    public java.lang.String query;

    /**
     * GPS Information
     */
    public GpsData gps;

    // The public no-argument constructor lets Jackson build the object before setting query and
    // gps.
    public FullBingSearchInput()
    {
    }

    private FullBingSearchInput(FullBingSearchInput impl)
    {
        this.query = impl.query;
        // The copy holds the same GpsData object, so a change made through one instance's gps
        // shows in the other.
        this.gps = impl.gps;
    }

    /**
     * Search criteria.
     */
    public java.lang.String getQuery()
    {
        return this.query;
    }

    /**
     * GPS Information
     */
    public GpsData getGps()
    {
        return this.gps;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (obj instanceof FullBingSearchInput)
        {
            final FullBingSearchInput thatObj = ((FullBingSearchInput) obj);
            if (this == thatObj)
            {
                return true;
            }
            if (thatObj == null)
            {
                return false;
            }
            // Rejects a pair in which exactly one query is null; when both are null, the check
            // moves on to gps.
            if (((this.query == null) && (thatObj.query != null)) || ((this.query != null) && (thatObj.query == null)))
            {
                return false;
            }
            if ((this.query != null) && (!this.query.equals(thatObj.query)))
            {
                return false;
            }
            // The same one-side-null rejection applies to the GPS data.
            if (((this.gps == null) && (thatObj.gps != null)) || ((this.gps != null) && (thatObj.gps == null)))
            {
                return false;
            }
            // GPS values are compared through GpsData.equalFields rather than through equals.
            if ((this.gps != null) && (!this.gps.equalFields(thatObj.gps)))
            {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Arrays.hashCode folds query then gps; with both fields null the result is 31*(31+0)+0 =
        // 961.
        return Arrays.hashCode(new Object[] { query, gps });
    }

    @Override
    public java.lang.String toString()
    {
        try
        {
            return mapper.writeValueAsString(this);
        }
        catch (Exception e)
        {
            // Returns an empty string instead of throwing when JSON writing fails.
            return "";
        }
    }
}
