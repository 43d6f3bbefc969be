package org.valnomex.service.transit;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;

/**
 * Jackson data holder for a schedule reply that carries a list of Schedule entries.
 */
@JsonAutoDetect
public class TransitGetScheduleOutput extends PlatformResponse {
    private static final ObjectMapper mapper = new ObjectMapper();
    public List<Schedule> schedules;
    
    public List<Schedule> getSchedules()
    {
        return this.schedules;
    }

    /**
     * The lists are compared with List.equals, so the element order and each Schedule's equals
     * decide the result. A null list is not equal to an empty list. Action is not compared.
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
        if (!(obj instanceof TransitGetScheduleOutput)) {
            return false;
        }
        TransitGetScheduleOutput other = (TransitGetScheduleOutput)obj;
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // schedules can be set or not set
        boolean schedulescond1 = (this.schedules != null);
        boolean schedulescond2 = (other.schedules != null);
        if (schedulescond1 || schedulescond2) {
            // cond1 or cond2 is true
            if (schedulescond1 && schedulescond2) {
                // cond1 and cond2 are true
                if (!this.schedules.equals(other.schedules)) {
                    return false; // different value for same optional field
                }
            }
            else {
                // exactly one of schedulescond1 or schedulescond2 are true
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
        return Arrays.hashCode(new Object[] {  this.schedules });
    }
}
