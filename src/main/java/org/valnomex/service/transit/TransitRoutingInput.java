package org.valnomex.service.transit;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.GpsData;

/**
 * Jackson data holder for a routing request. The endpoints are given as strings and an optional
 * GPS position, and date, time window and transit type are optional. Every field may be null.
 */
@JsonAutoDetect
public class TransitRoutingInput {
    private static final ObjectMapper mapper = new ObjectMapper();
    public String from;
    public String to;
    public GpsData gps;
    /**
     * Date and times are boxed Long values, so null can mean not set. Their units are not fixed by
     * this class.
     */
    public Long date;
    public Long fromTime;
    public Long toTime;
    public String transitType;
    
    public String getFrom()
    {
        return this.from;
    }

    public String getTo()
    {
        return this.to;
    }

    public GpsData getGps()
    {
        return this.gps;
    }

    public Long getDate()
    {
        return this.date;
    }

    public Long getFromTime()
    {
        return this.fromTime;
    }

    public Long getToTime()
    {
        return this.toTime;
    }

    public String getTransitType()
    {
        return this.transitType;
    }

    /**
     * All seven fields must match, with null equal only to null. Long fields are compared with
     * equals, so 5L equals 5L even when the boxed instances differ. GPS is compared with
     * equalFields.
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
        if (!(obj instanceof TransitRoutingInput)) {
            return false;
        }
        TransitRoutingInput other = (TransitRoutingInput)obj;
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // from can be set or not set
        boolean fromcond1 = (this.from != null);
        boolean fromcond2 = (other.from != null);
        if (fromcond1 || fromcond2) {
            // cond1 or cond2 is true
            if (fromcond1 && fromcond2) {
                // cond1 and cond2 are true
                if (!this.from.equals(other.from)) {
                    return false; // different value for same optional field
                }
            }
            else {
                // exactly one of fromcond1 or fromcond2 are true
                return false; // only one of the two is set
            }
        }
        // to can be set or not set
        boolean tocond1 = (this.to != null);
        boolean tocond2 = (other.to != null);
        if (tocond1 || tocond2) {
            // cond1 or cond2 is true
            if (tocond1 && tocond2) {
                // cond1 and cond2 are true
                if (!this.to.equals(other.to)) {
                    return false; // different value for same optional field
                }
            }
            else {
                // exactly one of tocond1 or tocond2 are true
                return false; // only one of the two is set
            }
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
        // date can be set or not set
        boolean datecond1 = (this.date != null);
        boolean datecond2 = (other.date != null);
        if (datecond1 || datecond2) {
            // cond1 or cond2 is true
            if (datecond1 && datecond2) {
                // cond1 and cond2 are true
                if (!this.date.equals(other.date)) {
                    return false; // different value for same optional field
                }
            }
            else {
                // exactly one of datecond1 or datecond2 are true
                return false; // only one of the two is set
            }
        }
        // fromTime can be set or not set
        boolean fromTimecond1 = (this.fromTime != null);
        boolean fromTimecond2 = (other.fromTime != null);
        if (fromTimecond1 || fromTimecond2) {
            // cond1 or cond2 is true
            if (fromTimecond1 && fromTimecond2) {
                // cond1 and cond2 are true
                if (!this.fromTime.equals(other.fromTime)) {
                    return false; // different value for same optional field
                }
            }
            else {
                // exactly one of fromTimecond1 or fromTimecond2 are true
                return false; // only one of the two is set
            }
        }
        // toTime can be set or not set
        boolean toTimecond1 = (this.toTime != null);
        boolean toTimecond2 = (other.toTime != null);
        if (toTimecond1 || toTimecond2) {
            // cond1 or cond2 is true
            if (toTimecond1 && toTimecond2) {
                // cond1 and cond2 are true
                if (!this.toTime.equals(other.toTime)) {
                    return false; // different value for same optional field
                }
            }
            else {
                // exactly one of toTimecond1 or toTimecond2 are true
                return false; // only one of the two is set
            }
        }
        // transitType can be set or not set
        boolean transitTypecond1 = (this.transitType != null);
        boolean transitTypecond2 = (other.transitType != null);
        if (transitTypecond1 || transitTypecond2) {
            // cond1 or cond2 is true
            if (transitTypecond1 && transitTypecond2) {
                // cond1 and cond2 are true
                if (!this.transitType.equals(other.transitType)) {
                    return false; // different value for same optional field
                }
            }
            else {
                // exactly one of transitTypecond1 or transitTypecond2 are true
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
     * The hash covers all seven fields, but GPS goes through hashCode while equals uses
     * equalFields.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new Object[] {  this.from, this.to, this.gps, this.date, this.fromTime, this.toTime, this.transitType });
    }
}
