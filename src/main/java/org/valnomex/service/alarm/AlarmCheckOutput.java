package org.valnomex.service.alarm;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;

/**
 * Jackson serializes and deserializes this class through its public fields and getters, so
 * renaming a field changes the JSON property name.
 */
@JsonAutoDetect
public class AlarmCheckOutput extends PlatformResponse {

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
        if (other == null || !(other instanceof AlarmCheckOutput))
        {
            return false;
        }

        AlarmCheckOutput that = (AlarmCheckOutput) other;

        // This check never fires, because the instanceof test above already rejects null.
        if (that == null) 
        {
            return false;
        }
        
        boolean thisHasValue = this.time != null;
        boolean thatHasValue = that.time != null;
        
        // Two null times count as equal, and a null time never equals a set one.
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
          // A serialization failure gives an empty string rather than an exception, so callers
          // cannot tell it apart from an object that has nothing to print.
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
