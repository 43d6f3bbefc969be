/*
 * Holds a city, state, country and time zone as plain strings. Equality and hashing cover all
 * four, clone gives a shallow copy, and JSON output follows the fixed order city, state, country,
 * timezone. equals does the type check and hands the field comparison to equalsFields, which other
 * code can also call directly with a typed argument.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Location Info.
 * 
 */
@JsonAutoDetect
@JsonPropertyOrder({"city","state","country","timezone"})
public class Location {

    // One lenient mapper shared by every Location, used only for toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    
    public String city;
    
    public String state;
    
    public String country;
    
    public String timezone;

    // Standard Constructor, Clone, Copy, Getter Methods

    @Override
    public Object clone() {
        // Copies the four string references into a new instance through the private constructor.
        return new Location(this);
    }

    public Location() {
        
    }
    
    private Location(Location other) {
        this.city = other.city;
        this.state = other.state;
        this.country = other.country;
        this.timezone = other.timezone;
    }
    
    public String getCity() { return city; }
    
    public String getState() { return state; }
    
    public String getCountry() { return country; }
    
    public String getTimezone() { return timezone; }

    // Equals, HashCode, ToString

    @Override
    public boolean equals(Object obj) {
        // equalsFields is reached only once obj is known to be a non-null Location, so a subclass
        // instance can compare equal too.
        boolean retVal;
        if (this == obj) retVal = true;
        else if (obj == null) retVal = false;
        else if (!(obj instanceof Location)) retVal = false;
        else retVal = equalsFields((Location)obj);
        return retVal;
    }

    public final boolean equalsFields(Location other) {
        if (this == other) return true;
        if (other == null) return false;

        // Each field must be null on both sides or equal by String.equals, which is
        // case-sensitive: "Denver" and "denver" differ.
        if (!(( city == null && other.city == null )
            || ( city != null && other.city != null && city.equals(other.city) ))) return false;

        if (!(( state == null && other.state == null )
            || ( state != null && other.state != null && state.equals(other.state) ))) return false;

        if (!(( country == null && other.country == null )
            || ( country != null && other.country != null && country.equals(other.country) ))) return false;

        if (!(( timezone == null && other.timezone == null )
            || ( timezone != null && other.timezone != null && timezone.equals(other.timezone) ))) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equalsFields compares, in the same order; with all four
        // null the result is 31^4 = 923521.
        return Arrays.hashCode(new Object[] {
            city, state, country, timezone
        });
    }

    @Override
    public String toString() {
        String json = "";
        try {
            // Serialization failures are swallowed, leaving the empty string as the result.
            json = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }
        return json;
    }
}
