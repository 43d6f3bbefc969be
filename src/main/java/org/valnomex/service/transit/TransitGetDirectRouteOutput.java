package org.valnomex.service.transit;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.GpsData;
import org.valnomex.service.runtime.common.PlatformResponse;

/**
 * Jackson data holder for a direct-route reply, holding one directions URL per travel mode plus
 * the two endpoint positions. Every field is optional, and null means not set.
 */
@JsonAutoDetect
public class TransitGetDirectRouteOutput extends PlatformResponse {
    /**
     * One static mapper is shared by all instances and used only by toString.
     */
    private static final ObjectMapper mapper = new ObjectMapper();
    /**
    * URL of a walk directions page to get to the destination
    */
    public String walkURL;
    /**
    * URL of a driving directions page to get to destination
    */
    public String driveURL;
    /**
    * URL of a transit directions page to get to destination
    */
    public String transitURL;
    /**
    * URL of a biking directions page to get to destination
    */
    public String bikeURL;
    /**
    * GPS position of the From location
    */
    public GpsData fromGps;
    /**
    * GPS position of the To location
    */
    public GpsData toGps;
    
    public String getWalkURL()
    {
        return this.walkURL;
    }

    public String getDriveURL()
    {
        return this.driveURL;
    }

    public String getTransitURL()
    {
        return this.transitURL;
    }

    public String getBikeURL()
    {
        return this.bikeURL;
    }

    public GpsData getFromGps()
    {
        return this.fromGps;
    }

    public GpsData getToGps()
    {
        return this.toGps;
    }

    /**
     * Two instances are equal only when each field is null in both or equal in both. The action
     * field from PlatformResponse is not compared here.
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
        if (!(obj instanceof TransitGetDirectRouteOutput)) {
            return false;
        }
        TransitGetDirectRouteOutput other = (TransitGetDirectRouteOutput)obj;
        // This can only repeat the identity check above, since other is the same reference as obj.
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // walkURL can be set or not set
        boolean walkURLcond1 = (this.walkURL != null);
        boolean walkURLcond2 = (other.walkURL != null);
        if (walkURLcond1 || walkURLcond2) {
            // cond1 or cond2 is true
            if (walkURLcond1 && walkURLcond2) {
                // cond1 and cond2 are true
                if (!this.walkURL.equals(other.walkURL)) {
                    return false; // different value for same optional field
                }
            }
            else {
                // exactly one of walkURLcond1 or walkURLcond2 are true
                return false; // only one of the two is set
            }
        }
        // driveURL can be set or not set
        boolean driveURLcond1 = (this.driveURL != null);
        boolean driveURLcond2 = (other.driveURL != null);
        if (driveURLcond1 || driveURLcond2) {
            // cond1 or cond2 is true
            if (driveURLcond1 && driveURLcond2) {
                // cond1 and cond2 are true
                if (!this.driveURL.equals(other.driveURL)) {
                    return false; // different value for same optional field
                }
            }
            else {
                // exactly one of driveURLcond1 or driveURLcond2 are true
                return false; // only one of the two is set
            }
        }
        // transitURL can be set or not set
        boolean transitURLcond1 = (this.transitURL != null);
        boolean transitURLcond2 = (other.transitURL != null);
        if (transitURLcond1 || transitURLcond2) {
            // cond1 or cond2 is true
            if (transitURLcond1 && transitURLcond2) {
                // cond1 and cond2 are true
                if (!this.transitURL.equals(other.transitURL)) {
                    return false; // different value for same optional field
                }
            }
            else {
                // exactly one of transitURLcond1 or transitURLcond2 are true
                return false; // only one of the two is set
            }
        }
        // bikeURL can be set or not set
        boolean bikeURLcond1 = (this.bikeURL != null);
        boolean bikeURLcond2 = (other.bikeURL != null);
        if (bikeURLcond1 || bikeURLcond2) {
            // cond1 or cond2 is true
            if (bikeURLcond1 && bikeURLcond2) {
                // cond1 and cond2 are true
                if (!this.bikeURL.equals(other.bikeURL)) {
                    return false; // different value for same optional field
                }
            }
            else {
                // exactly one of bikeURLcond1 or bikeURLcond2 are true
                return false; // only one of the two is set
            }
        }
        // fromGps can be set or not set
        boolean fromGpscond1 = (this.fromGps != null);
        boolean fromGpscond2 = (other.fromGps != null);
        if (fromGpscond1 || fromGpscond2) {
            // cond1 or cond2 is true
            if (fromGpscond1 && fromGpscond2) {
                // cond1 and cond2 are true
                if (!this.fromGps.equalFields(other.fromGps)) {
                    return false; // different value for same optional field
                }
            }
            else {
                // exactly one of fromGpscond1 or fromGpscond2 are true
                return false; // only one of the two is set
            }
        }
        // toGps can be set or not set
        boolean toGpscond1 = (this.toGps != null);
        boolean toGpscond2 = (other.toGps != null);
        if (toGpscond1 || toGpscond2) {
            // cond1 or cond2 is true
            if (toGpscond1 && toGpscond2) {
                // cond1 and cond2 are true
                if (!this.toGps.equalFields(other.toGps)) {
                    return false; // different value for same optional field
                }
            }
            else {
                // exactly one of toGpscond1 or toGpscond2 are true
                return false; // only one of the two is set
            }
        }
        return true;
    }

    /**
     * Serializes this object to JSON with the shared mapper. If serialization throws, the
     * exception is swallowed and an empty string is returned instead.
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
     * The hash leaves out action, as equals does. It also hashes GpsData through its own
     * hashCode while equals uses equalFields.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new Object[] {  this.walkURL, this.driveURL, this.transitURL, this.bikeURL, this.fromGps, this.toGps });
    }
}
