package org.valnomex.service.transit;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * Jackson data holder for a route-stops request, keyed by trip id. A null tripId means not set.
 */
@JsonAutoDetect
public class TransitGetRouteStopsInput {
    private static final ObjectMapper mapper = new ObjectMapper();
    public String tripId;
    
    public String getTripId()
    {
        return this.tripId;
    }

    /**
     * A null tripId equals only another null tripId. Otherwise the strings are compared by value.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof TransitGetRouteStopsInput)) {
            return false;
        }
        TransitGetRouteStopsInput other = (TransitGetRouteStopsInput)obj;
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // tripId can be set or not set
        boolean tripIdcond1 = (this.tripId != null);
        boolean tripIdcond2 = (other.tripId != null);
        if (tripIdcond1 || tripIdcond2) {
            // cond1 or cond2 is true
            if (tripIdcond1 && tripIdcond2) {
                // cond1 and cond2 are true
                if (!this.tripId.equals(other.tripId)) {
                    return false; // different value for same optional field
                }
            }
            else {
                // exactly one of tripIdcond1 or tripIdcond2 are true
                return false; // only one of the two is set
            }
        }
        return true;
    }

    /**
     * Returns the JSON form of this object, or an empty string if serialization fails.
     */
    @Override
    public String toString()
    {
        String result = "";
        try {
            result = mapper.writeValueAsString(this);
        }
        catch (Exception e) {}
        return result;
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new Object[] {  this.tripId });
    }
}
