package org.valnomex.service.transit;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;

/**
 * Jackson data holder for a route-stops reply carrying an ordered list of stops and a status.
 */
@JsonAutoDetect
public class TransitRouteStopsOutput extends PlatformResponse {
    private static final ObjectMapper mapper = new ObjectMapper();
    public List<StopRouteInfo> stops;
    public String status;
    
    public List<StopRouteInfo> getStops()
    {
        return this.stops;
    }

    public String getStatus()
    {
        return this.status;
    }

    /**
     * The stops lists are compared with List.equals, so the order matters, and a null list is not
     * equal to an empty list. Action is not compared.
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
        if (!(obj instanceof TransitRouteStopsOutput)) {
            return false;
        }
        TransitRouteStopsOutput other = (TransitRouteStopsOutput)obj;
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // stops can be set or not set
        boolean stopscond1 = (this.stops != null);
        boolean stopscond2 = (other.stops != null);
        if (stopscond1 || stopscond2) {
            // cond1 or cond2 is true
            if (stopscond1 && stopscond2) {
                // cond1 and cond2 are true
                if (!this.stops.equals(other.stops)) {
                    return false; // different value for same optional field
                }
            }
            else {
                // exactly one of stopscond1 or stopscond2 are true
                return false; // only one of the two is set
            }
        }
        // status can be set or not set
        boolean statuscond1 = (this.status != null);
        boolean statuscond2 = (other.status != null);
        if (statuscond1 || statuscond2) {
            // cond1 or cond2 is true
            if (statuscond1 && statuscond2) {
                // cond1 and cond2 are true
                if (!this.status.equals(other.status)) {
                    return false; // different value for same optional field
                }
            }
            else {
                // exactly one of statuscond1 or statuscond2 are true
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

    /**
     * The hash leaves out action, which equals does not compare.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new Object[] {  this.stops, this.status });
    }
}
