/*
 * Holds a theater's postal address and phone as public Jackson-mapped fields, and adds getters, a
 * clone, value equality and a JSON toString. equals does the type check and then hands off to
 * equalsLocation. Theater.equals calls equalsLocation directly with a location whose type is
 * already known. The comparison treats a null as equal only to another null, and hashCode mixes
 * the same five fields, so the two methods agree.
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
    "zipcode",
    "phone"
})
@JsonAutoDetect()
public class TheaterLocation
{

    // One mapper shared by every instance; in this class only toString uses it.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    public String address;
    public String city;
    public String state;
    public String zipcode;
    public String phone;

    public TheaterLocation()
    {
    }

    // All five fields are Strings, which are immutable, so the copy made by the private
    // constructor cannot change when the source does.
    public Object clone()
    {
        return new TheaterLocation(this);
    }

    private TheaterLocation(TheaterLocation t)
    {
        address = t.address;
        city = t.city;
        state = t.state;
        zipcode = t.zipcode;
        phone = t.phone;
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

    public String getZipcode()
    {
        return zipcode;
    }

    public String getPhone()
    {
        return phone;
    }

    // After the instanceof check, the cast below cannot fail; equalsLocation does all the field
    // comparison.
    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(o == null)
            return false;
        if((o instanceof TheaterLocation) == false)
            return false;
        TheaterLocation location = (TheaterLocation)o;
        return equalsLocation(location);
    }

    // Being final, it cannot be overridden, so Theater.equals gets this exact comparison even for
    // a subclass. Returns true for the same reference and false for null. Otherwise it compares
    // address, city, state, zipcode and phone in that order and stops at the first mismatch.
    public final boolean equalsLocation(TheaterLocation location)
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
            // Both addresses are non-null here, because the one-sided null cases have already
            // returned. String.equals is case-sensitive, so "Main St" and "main st" differ.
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
        if(zipcode != null || location.zipcode != null)
        {
            if(zipcode != null && location.zipcode == null)
                return false;
            if(location.zipcode != null && zipcode == null)
                return false;
            // A difference in spacing or padding counts as a mismatch, so "02139" and "2139" are
            // not equal.
            if(!zipcode.equals(location.zipcode))
                return false;
        }
        // phone is the last field, so both-null here means every earlier field has already
        // matched.
        if(phone == null && location.phone == null)
            return true;
        if(phone != null && location.phone == null)
            return false;
        if(location.phone != null && phone == null)
            return false;
        if(!phone.equals(location.phone))
            return false;
        else
            return true;
    }

    public int hashCode()
    {
        // Hashes the fields that equalsLocation compares, with a null counted as 0, so locations
        // that compare equal produce the same hash.
        return Arrays.hashCode(new Object[] {
            address, city, state, zipcode, phone
        });
    }

    public String toString()
    {
        String result = "";
        try
        {
            // Writes the five fields as JSON in the annotated order; any failure is swallowed and
            // leaves the result as "".
            result = mapper.writeValueAsString(this);
        }
        catch(Exception exception)
        {
            // Serialization failures yield an empty string
        }
        return result;
    }


}
