package org.valnomex.service.weather;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Input type for the weather synch service.
 */
@JsonAutoDetect
public class WeatherSynchInput {
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * The weather location.
     */
    public WeatherLocation location;
    
    /**
     * Returns a copy of this object; field values are shared, not copied.
     */
    @Override
    public Object clone() {
        // This is a shallow copy: the WeatherLocation instance is shared with the original.
        WeatherSynchInput obj = new WeatherSynchInput(this);
        
        return obj;
    }

    /**
     * Empty constructor.
     */
    public WeatherSynchInput() {
    }
    
    /**
     * Copy constructor.
     */
    private WeatherSynchInput(WeatherSynchInput obj) {
        this.location = obj.location;
    }

    /** 
     * Returns the value of Location.
     * @return Returns the location.
     */
    public WeatherLocation getLocation() {
        return this.location;
    }
    
    /**
     * @return true if both objects are equal (value compare).
     */
    @Override
    public boolean equals(Object obj) {
        // Each branch below assigns ret exactly once, and it is returned at the single exit.
        boolean ret = true;

        if (this == obj) {
            ret = true;
        } else if (obj == null) {
            ret = false;
        } else if (obj instanceof WeatherSynchInput) {
            WeatherSynchInput otherObj = (WeatherSynchInput)obj;
            
            if (this == otherObj) {
                ret = true;
            } else if (otherObj == null) {
                ret = false;
            } else {
                // Both locations null means equal.
                if ((this.location == null) && (otherObj.location == null)) {
                    ret = true;
                } else {
                    if ((this.location != null) && (otherObj.location == null)) {
                        ret = false;
                    } else if ((otherObj.location != null) && (this.location == null)) {
                        ret = false;
                    } else {
                        // Locations are compared with fieldsEqual, not equals.
                        if (!this.location.fieldsEqual(otherObj.location)) {
                            ret = false;
                        } else {
                            ret = true;
                        }
                    }
                }
            }
        } else {
            ret = false;
        }
            
        return ret;
    }

    /**
     * Return a hash code for the object.
     */
    @Override
    public int hashCode() {
       // Only location feeds the hash. A null location still hashes without error.
       return Arrays.hashCode(new Object[] { location });
    }

    /**
     * Returns a string representation of this object.
     */
    @Override
    public String toString() {
        // Any serialization exception leaves this empty string as the result.
        String str = "";
        
        try {
            str = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }

        return str;
    }
  
}
