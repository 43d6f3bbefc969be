package org.valnomex.service.alarm;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;

/**
 * Jackson serializes this class from its public field plus whatever PlatformResponse exposes.
 */
@JsonAutoDetect
public class AlarmStartTimerOutput extends PlatformResponse {

    public Long time;

    public Long getTime() {
        return time;
    }

    /**
     * This method checks if this object is equal to another object
     * @param other the object we are comparing with
     * @return boolean indicating if the object is equal to the other object
     */
    @Override
    public boolean equals(Object other) 
    {
        if (other == null || !(other instanceof AlarmStartTimerOutput))
        {
            return false;
        }

        AlarmStartTimerOutput that = (AlarmStartTimerOutput) other;

        // This check can never be true, because the instanceof test already excludes null.
        if (that == null) 
        {
            return false;
        }
        
        boolean thisHasValue = this.time != null;
        boolean thatHasValue = that.time != null;
        
        // Nulls match only nulls, and non-null values compare with Long.equals, so 5L equals 5L.
        boolean equal = ((!thisHasValue && !thatHasValue) || 
                         (thisHasValue && thatHasValue && this.time.equals(that.time)));
        
        return  equal;  
        
    }

    /**
     * This method generates a String representation of the object in json format.
     * @return String the object in json format.
     */
    @Override
    public String toString() 
    {
        try 
        {
          ObjectMapper mapper = new ObjectMapper();

          return mapper.writeValueAsString(this);
        } 
        catch(Exception e) 
        {
          // Callers get an empty string, not an exception, when serialization fails.
          return "";
        }
    }

    /**
     * This method generates the hashCode of the object.
     * @return int the hashcode of the object.
     */
    @Override
    public int hashCode() 
    {
        // Based on time only, matching equals.
        return Arrays.hashCode(new Object[] { this.time });
    }   
   
}
