/*
 * Holds a theatre's name, location, showtimes list and id as public Jackson-mapped fields, and
 * adds getters, a clone, value equality and a JSON toString. The clone shares its TheatreLocation
 * and showtimes list with the source. equals checks the four fields in order and treats two nulls
 * as a match. It passes the location to TheatreLocation.equalsLocation and compares showtimes with
 * List.equals, which depends on element order and on the elements' own equals.
 */
package org.valnomex.service.entertain;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonPropertyOrder({
    "name",
    "location",
    "showtimes",
    "id"
})
@JsonAutoDetect()
public class Theatre
{

    // One mapper shared by every instance; in this class only toString uses it.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    public String name;
    public TheatreLocation location;
    public List<MovieShowtimes> showtimes;
    public String id;

    public Theatre()
    {
    }

    public Object clone()
    {
        return new Theatre(this);
    }

    // Shallow copy: adding to or removing from the copy's showtimes list also changes the source's
    // list.
    private Theatre(Theatre t)
    {
        name = t.name;
        location = t.location;
        showtimes = t.showtimes;
        id = t.id;
    }

    public String getName()
    {
        return name;
    }

    public TheatreLocation getLocation()
    {
        return location;
    }

    public List<MovieShowtimes> getShowtimes()
    {
        return showtimes;
    }

    public String getId()
    {
        return id;
    }

    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(o == null)
            return false;
        if((o instanceof Theatre) == false)
            return false;
        Theatre theatre = (Theatre)o;
        if(this == theatre)
            return true;
        if(theatre == null)
            return false;
        // A field that is null on both sides counts as equal
        if(name != null || theatre.name != null)
        {
            if(name != null && theatre.name == null)
                return false;
            if(theatre.name != null && name == null)
                return false;
            // Both names are non-null here, because the two checks above already returned for a
            // one-sided null.
            if(!name.equals(theatre.name))
                return false;
        }
        if(location != null || theatre.location != null)
        {
            if(location != null && theatre.location == null)
                return false;
            if(theatre.location != null && location == null)
                return false;
            // equalsLocation compares all seven location fields, including both coordinates.
            if(!location.equalsLocation(theatre.location))
                return false;
        }
        if(showtimes != null || theatre.showtimes != null)
        {
            if(showtimes != null && theatre.showtimes == null)
                return false;
            if(theatre.showtimes != null && showtimes == null)
                return false;
            // The same showtimes in a different order count as unequal.
            if(!showtimes.equals(theatre.showtimes))
                return false;
        }
        // id is compared last, so both-null here means name, location and showtimes have already
        // matched.
        if(id == null && theatre.id == null)
            return true;
        if(id != null && theatre.id == null)
            return false;
        if(theatre.id != null && id == null)
            return false;
        if(!id.equals(theatre.id))
            return false;
        else
            return true;
    }

    public int hashCode()
    {
        // The location's hash covers the same seven fields that equalsLocation compares, so it
        // stays consistent with equals.
        return Arrays.hashCode(new Object[] {
            name, location, showtimes, id
        });
    }

    public String toString()
    {
        String result = "";
        try
        {
            // Any serialization failure is caught below, so toString returns "" rather than
            // throwing.
            result = mapper.writeValueAsString(this);
        }
        catch(Exception exception)
        {
            // Serialization failures yield an empty string
        }
        return result;
    }


}
