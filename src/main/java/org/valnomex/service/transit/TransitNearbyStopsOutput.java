package org.valnomex.service.transit;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.geo.GPSLocation;
import org.valnomex.service.runtime.common.GpsData;
import org.valnomex.service.runtime.common.PlatformResponse;

/**
 * Jackson data holder for a nearby-stops reply carrying the stop results, GPS suggestions, the
 * target position and a status.
 */
@JsonAutoDetect
public class TransitNearbyStopsOutput extends PlatformResponse {
    private static final ObjectMapper mapper = new ObjectMapper();
    public List<StopResult> results;
    public GPSLocation gpsSuggestions;
    public GpsData targetLocation;
    public String status;
    
    public List<StopResult> getResults()
    {
        return this.results;
    }

    public GPSLocation getGpsSuggestions()
    {
        return this.gpsSuggestions;
    }

    public GpsData getTargetLocation()
    {
        return this.targetLocation;
    }

    public String getStatus()
    {
        return this.status;
    }

    /**
     * Each field uses its own comparison. Results use List.equals, which depends on order,
     * gpsSuggestions uses deepEquals, and targetLocation uses equalFields. Action is not compared.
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
        if (!(obj instanceof TransitNearbyStopsOutput)) {
            return false;
        }
        TransitNearbyStopsOutput other = (TransitNearbyStopsOutput)obj;
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // results can be set or not set
        boolean resultscond1 = (this.results != null);
        boolean resultscond2 = (other.results != null);
        if (resultscond1 || resultscond2) {
            // cond1 or cond2 is true
            if (resultscond1 && resultscond2) {
                // cond1 and cond2 are true
                if (!this.results.equals(other.results)) {
                    return false; // different value for same optional field
                }
            }
            else {
                // exactly one of resultscond1 or resultscond2 are true
                return false; // only one of the two is set
            }
        }
        // gpsSuggestions can be set or not set
        boolean gpsSuggestionscond1 = (this.gpsSuggestions != null);
        boolean gpsSuggestionscond2 = (other.gpsSuggestions != null);
        if (gpsSuggestionscond1 || gpsSuggestionscond2) {
            // cond1 or cond2 is true
            if (gpsSuggestionscond1 && gpsSuggestionscond2) {
                // cond1 and cond2 are true
                if (!this.gpsSuggestions.deepEquals(other.gpsSuggestions)) {
                    return false; // different value for same optional field
                }
            }
            else {
                // exactly one of gpsSuggestionscond1 or gpsSuggestionscond2 are true
                return false; // only one of the two is set
            }
        }
        // targetLocation can be set or not set
        boolean targetLocationcond1 = (this.targetLocation != null);
        boolean targetLocationcond2 = (other.targetLocation != null);
        if (targetLocationcond1 || targetLocationcond2) {
            // cond1 or cond2 is true
            if (targetLocationcond1 && targetLocationcond2) {
                // cond1 and cond2 are true
                if (!this.targetLocation.equalFields(other.targetLocation)) {
                    return false; // different value for same optional field
                }
            }
            else {
                // exactly one of targetLocationcond1 or targetLocationcond2 are true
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
     * The hash leaves out action and uses plain hashCode for gpsSuggestions and targetLocation,
     * while equals uses deepEquals and equalFields for them.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new Object[] {  this.results, this.gpsSuggestions, this.targetLocation, this.status });
    }
}
