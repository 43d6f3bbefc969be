package org.valnomex.service.transit;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * Jackson data holder for a schedule request, keyed by stop id. A null stopId means not set.
 */
@JsonAutoDetect
public class TransitGetScheduleInput {
    private static final ObjectMapper mapper = new ObjectMapper();
    public String stopId;
    
    public String getStopId()
    {
        return this.stopId;
    }

    /**
     * A null stopId equals only another null stopId. Otherwise the strings are compared by value.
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
        if (!(obj instanceof TransitGetScheduleInput)) {
            return false;
        }
        TransitGetScheduleInput other = (TransitGetScheduleInput)obj;
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // stopId can be set or not set
        boolean stopIdcond1 = (this.stopId != null);
        boolean stopIdcond2 = (other.stopId != null);
        if (stopIdcond1 || stopIdcond2) {
            // cond1 or cond2 is true
            if (stopIdcond1 && stopIdcond2) {
                // cond1 and cond2 are true
                if (!this.stopId.equals(other.stopId)) {
                    return false; // different value for same optional field
                }
            }
            else {
                // exactly one of stopIdcond1 or stopIdcond2 are true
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
        return Arrays.hashCode(new Object[] {  this.stopId });
    }
}
