package org.valnomex.service.transit;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.GpsData;

/**
 * Jackson data holder for a location request, given either as a GPS position or as a location
 * string. Both may be null.
 */
@JsonAutoDetect
public class TransitLocationInput {
    private static final ObjectMapper mapper = new ObjectMapper();
    public GpsData gps;
    public String location;
    
    public GpsData getGps()
    {
        return this.gps;
    }

    public String getLocation()
    {
        return this.location;
    }

    /**
     * GPS is compared with equalFields and location by string value. A field that is null on only
     * one side makes the objects unequal.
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
        if (!(obj instanceof TransitLocationInput)) {
            return false;
        }
        TransitLocationInput other = (TransitLocationInput)obj;
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // gps can be set or not set
        boolean gpscond1 = (this.gps != null);
        boolean gpscond2 = (other.gps != null);
        if (gpscond1 || gpscond2) {
            // cond1 or cond2 is true
            if (gpscond1 && gpscond2) {
                // cond1 and cond2 are true
                if (!this.gps.equalFields(other.gps)) {
                    return false; // different value for same optional field
                }
            }
            else {
                // exactly one of gpscond1 or gpscond2 are true
                return false; // only one of the two is set
            }
        }
        // location can be set or not set
        boolean locationcond1 = (this.location != null);
        boolean locationcond2 = (other.location != null);
        if (locationcond1 || locationcond2) {
            // cond1 or cond2 is true
            if (locationcond1 && locationcond2) {
                // cond1 and cond2 are true
                if (!this.location.equals(other.location)) {
                    return false; // different value for same optional field
                }
            }
            else {
                // exactly one of locationcond1 or locationcond2 are true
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
     * The hash uses GpsData.hashCode while equals uses equalFields, so the two may disagree for
     * GPS values.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new Object[] {  this.gps, this.location });
    }
}
