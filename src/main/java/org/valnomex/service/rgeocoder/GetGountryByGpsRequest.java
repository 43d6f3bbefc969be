/*
 * Wraps a single GPS position as a request. toString serializes it to JSON, and equality is
 * delegated to GpsData.equalFields, where two absent positions count as equal.
 */
package org.valnomex.service.rgeocoder;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.GpsData;

@JsonAutoDetect
public class GetGountryByGpsRequest{

    private static final ObjectMapper mapper = new ObjectMapper();

    /**
    * The GPS info.
    */
    public GpsData gps;

    public GetGountryByGpsRequest(){}

    public GpsData getGps() {
        return gps;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        if (o == null || !(o instanceof GetGountryByGpsRequest))
            return false;
        final GetGountryByGpsRequest other = (GetGountryByGpsRequest)o;
        if (this == other)
            return true;
        if (other == null)
            return false;

        final boolean thisHasGps = (gps != null);
        final boolean otherHasGps = (other.gps != null);
        // Fails when exactly one side has a position, or when both do and GpsData.equalFields
        // finds a differing longitude, latitude or radius.
        if ((thisHasGps || otherHasGps) && (!thisHasGps || !otherHasGps || !gps.equalFields(other.gps)))
            return false;

        return true;
    }


    @Override
    public String toString() {
        String ret = "";
        // Serialization errors are swallowed and the empty string is returned.
        try{ ret = mapper.writeValueAsString(this);}catch(Exception e){}
        return ret;
    }
    

    @Override
    public int hashCode() {
        // A null gps still hashes to a fixed value through Arrays.hashCode.
        return Arrays.hashCode(new Object[] {gps});
    }
}
