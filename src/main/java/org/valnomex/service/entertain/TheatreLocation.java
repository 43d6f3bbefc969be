/*
 * Holds a theatre's address, contact number and coordinates as public Jackson-mapped fields, and
 * adds getters, a clone, value equality and a JSON toString. Latitude and longitude are stored as
 * two separate nullable Doubles, not as a list the way Theater stores gps. equals does the type
 * check and then defers to the final method equalsLocation, which Theatre.equals also calls
 * directly. The comparison covers all seven fields, and a null matches only another null.
 */
package org.valnomex.service.entertain;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonPropertyOrder({
    "address",
    "city",
    "state",
    "postalcode",
    "phonenumber",
    "gpsLat",
    "gpsLong"
})
@JsonAutoDetect()
public class TheatreLocation
{

    // One mapper shared by every instance; in this class only toString uses it.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    public String address;
    public String city;
    public String state;
    public String postalcode;
    public String phonenumber;
    // Nullable, so "no coordinate" can be told apart from 0.0. Equality and hashing treat null as
    // its own value.
    public Double gpsLat;
    public Double gpsLong;

    public TheatreLocation()
    {
    }

    // Strings and Doubles are immutable, so this copy cannot be changed by later writes through
    // the source.
    public Object clone()
    {
        return new TheatreLocation(this);
    }

    private TheatreLocation(TheatreLocation t)
    {
        address = t.address;
        city = t.city;
        state = t.state;
        postalcode = t.postalcode;
        phonenumber = t.phonenumber;
        gpsLat = t.gpsLat;
        gpsLong = t.gpsLong;
    }

    public String getAddress()
    {
        return address;
    }

    public String getCity()
    {
        return city;
    }

    public String getState()
    {
        return state;
    }

    public String getPostalcode()
    {
        return postalcode;
    }

    public String getPhonenumber()
    {
        return phonenumber;
    }

    public Double getGpsLat()
    {
        return gpsLat;
    }

    public Double getGpsLong()
    {
        return gpsLong;
    }

    // After the instanceof check, the cast below cannot fail; the comparison itself happens in
    // equalsLocation.
    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(o == null)
            return false;
        if((o instanceof TheatreLocation) == false)
            return false;
        TheatreLocation location = (TheatreLocation)o;
        return equalsLocation(location);
    }

    // Being final, it cannot be overridden. Returns true for the same reference and false for
    // null. Otherwise it compares address, city, state, postalcode, phonenumber, gpsLat and
    // gpsLong in that order and stops at the first mismatch.
    public final boolean equalsLocation(TheatreLocation location)
    {
        if(this == location)
            return true;
        if(location == null)
            return false;
        // A field that is null on both sides counts as equal
        if(address != null || location.address != null)
        {
            if(address != null && location.address == null)
                return false;
            if(location.address != null && address == null)
                return false;
            // Reached only when both addresses are non-null; the comparison is exact and
            // case-sensitive.
            if(!address.equals(location.address))
                return false;
        }
        if(city != null || location.city != null)
        {
            if(city != null && location.city == null)
                return false;
            if(location.city != null && city == null)
                return false;
            if(!city.equals(location.city))
                return false;
        }
        if(state != null || location.state != null)
        {
            if(state != null && location.state == null)
                return false;
            if(location.state != null && state == null)
                return false;
            if(!state.equals(location.state))
                return false;
        }
        if(postalcode != null || location.postalcode != null)
        {
            if(postalcode != null && location.postalcode == null)
                return false;
            if(location.postalcode != null && postalcode == null)
                return false;
            if(!postalcode.equals(location.postalcode))
                return false;
        }
        if(phonenumber != null || location.phonenumber != null)
        {
            if(phonenumber != null && location.phonenumber == null)
                return false;
            if(location.phonenumber != null && phonenumber == null)
                return false;
            if(!phonenumber.equals(location.phonenumber))
                return false;
        }
        if(gpsLat != null || location.gpsLat != null)
        {
            if(gpsLat != null && location.gpsLat == null)
                return false;
            if(location.gpsLat != null && gpsLat == null)
                return false;
            // Double.equals applies no tolerance, so 40.7 and 40.70000001 differ. It also treats
            // 0.0 and -0.0 as unequal and NaN as equal to NaN.
            if(!gpsLat.equals(location.gpsLat))
                return false;
        }
        // gpsLong is the last field, so both-null here means all six earlier fields have already
        // matched.
        if(gpsLong == null && location.gpsLong == null)
            return true;
        if(gpsLong != null && location.gpsLong == null)
            return false;
        if(location.gpsLong != null && gpsLong == null)
            return false;
        // Both values are non-null here; the comparison is exact, just as for gpsLat.
        if(!gpsLong.equals(location.gpsLong))
            return false;
        else
            return true;
    }

    public int hashCode()
    {
        // Double.hashCode agrees with Double.equals, so coordinates that compare equal also hash
        // alike. A null counts as 0.
        return Arrays.hashCode(new Object[] {
            address, city, state, postalcode, phonenumber, gpsLat, gpsLong
        });
    }

    public String toString()
    {
        String result = "";
        try
        {
            // Writes all seven fields as JSON in the annotated order; an exception leaves the
            // result as "".
            result = mapper.writeValueAsString(this);
        }
        catch(Exception exception)
        {
            // Serialization failures yield an empty string
        }
        return result;
    }
}
