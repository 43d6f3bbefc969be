/*
 * Holds the resolved country as a platform response. equals checks only the country, via
 * Country.equalFields, so state held by the PlatformResponse base class plays no part. toString
 * renders the object as JSON through a mapper local to this class.
 */
package org.valnomex.service.rgeocoder;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;

@JsonAutoDetect
public class GetGountryByGpsResponse extends PlatformResponse{

    private static final ObjectMapper mapper = new ObjectMapper();

    /**
    * The country representation.
    */
    public Country country;


    public GetGountryByGpsResponse(){}

    public Country getCountry() {
        return country;
    }


    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        if (o == null || !(o instanceof GetGountryByGpsResponse))
            return false;
        final GetGountryByGpsResponse other = (GetGountryByGpsResponse)o;
        if (this == other)
            return true;
        if (other == null)
            return false;

        final boolean thisHasCountry = (country != null);
        final boolean otherHasCountry = (other.country != null);
        // Two responses without a country are equal, while one with a country and one without are
        // not.
        if ((thisHasCountry || otherHasCountry) && (!thisHasCountry || !otherHasCountry ||
            !country.equalFields(other.country)))
            return false;

        return true;
    }


    @Override
    public String toString() {
        String ret = "";
        try{ ret = mapper.writeValueAsString(this);}catch(Exception e){}
        return ret;
    }


    @Override
    public int hashCode() {
        // Built from country alone, matching exactly what equals compares.
        return Arrays.hashCode(new Object[] {country});
    }
}
