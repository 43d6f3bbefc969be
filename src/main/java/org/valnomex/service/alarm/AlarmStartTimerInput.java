package org.valnomex.service.alarm;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * Start a timer.
 */
@JsonAutoDetect
public class AlarmStartTimerInput {

    /**
     * Jackson maps this public field by name, so renaming it changes the JSON property.
     */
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
        // instanceof also accepts subclasses, so a subclass that adds fields would break symmetry.
        if (other == null || !(other instanceof AlarmStartTimerInput))
        {
            return false;
        }

        AlarmStartTimerInput that = (AlarmStartTimerInput) other;

        if (that == null) 
        {
            return false;
        }
        
        boolean thisHasValue = this.time != null;
        boolean thatHasValue = that.time != null;
        
        // A null time equals only another null time.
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
          // Any serialization exception is swallowed here and turned into an empty string.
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
        // Hashes the same single field that equals compares, which keeps equal objects with equal
        // hashes.
        return Arrays.hashCode(new Object[] { this.time });
    }   
   
}
