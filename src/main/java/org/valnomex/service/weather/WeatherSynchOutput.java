package org.valnomex.service.weather;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Output of the weather synch service.
 */
@JsonAutoDetect
public class WeatherSynchOutput extends PlatformResponse {
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * The URL of the current condition icon.
     */
    public String   iconURL;
    
    /**
     * The textual representation of the location described by the weather data.
     */
    public String   location;
 
    /**
     * The current temperature in Fahrenheit.
     */
    public Double   tempFahrenheit;
      
    /**
     * Returns a copy of this object; field values are shared, not copied.
     */
    @Override
    public Object clone() {
        // This is a shallow copy. All fields are immutable wrapper or String types, except the
        // inherited action.
        WeatherSynchOutput obj = new WeatherSynchOutput(this);
        
        return obj;
    }
    
    /**
     * The null constructor.
     */
    public WeatherSynchOutput() {
    }

    /**
     * Constructor with field assignment.
     */
    private WeatherSynchOutput(WeatherSynchOutput obj) {
        this.iconURL          = obj.iconURL;
        this.location         = obj.location;
        this.tempFahrenheit   = obj.tempFahrenheit;
        // The inherited action is copied so that the clone carries the same platform action.
        this.action           = obj.action;
    }
    
    /**
     * Return the URL of the icon describing the current condition.
     */
    public String getIconURL() {
        return iconURL;
    }
    
    /**
     * Return the location string.
     */
    public String getLocation() {
        return location;
    }
   
    /**
     * Return the temperature in Fahrenheit.
     */
    public Double getTempFahrenheit() {
        return tempFahrenheit;
    }
 
    /**
     * @return true if both objects are equal (value compare).
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        
        if (obj == null) {
            return false;
        }
        
        if (obj instanceof WeatherSynchOutput) {
            WeatherSynchOutput otherObj = (WeatherSynchOutput)obj;
        
            if (this == otherObj) {
                return true;
            }
            
            if (otherObj == null) {
                return false;
            }
    
            // Fields are compared in declaration order, and the first mismatch returns false at
            // once.
            if ((this.iconURL == null) && (otherObj.iconURL == null)) {
                // Field values match, continue to compare
            } else {
                if ((this.iconURL != null) && (otherObj.iconURL == null)) {
                    return false;
                }
                
                if ((otherObj.iconURL != null) && (this.iconURL == null)) {
                    return false;
                }
                
                if (!this.iconURL.equals(otherObj.iconURL)) {
                    return false;
                }
            }
    
            if ((this.location == null) && (otherObj.location == null)) {
                // Field values match, continue to compare
            } else {
                if ((this.location != null) && (otherObj.location == null)) {
                    return false;
                }
                
                if ((otherObj.location != null) && (this.location == null)) {
                    return false;
                }
                
                if (!this.location.equals(otherObj.location)) {
                    return false;
                }
            }
            
            if ((this.tempFahrenheit == null) && (otherObj.tempFahrenheit == null)) {
                // Field values match, continue to compare
            } else {
                if ((this.tempFahrenheit != null) && (otherObj.tempFahrenheit == null)) {
                    return false;
                }
                
                if ((otherObj.tempFahrenheit != null) && (this.tempFahrenheit == null)) {
                    return false;
                }
                
                // Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0
                // differ.
                if (!this.tempFahrenheit.equals(otherObj.tempFahrenheit)) {
                    return false;
                }
            }
            
            // The inherited action counts toward equality.
            if ((this.action == null) && (otherObj.action == null)) {
                // Field values match, continue to compare
            } else {
                if ((this.action != null) && (otherObj.action == null)) {
                    return false;
                }
                
                if ((otherObj.action != null) && (this.action == null)) {
                    return false;
                }
                
                if (!this.action.equals(otherObj.action)) {
                    return false;
                }
            }
            
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Returns a string representation of this object.
     */
    @Override
    public String toString() {
        String str = "";
        
        try {
            // A failed serialization yields the empty string.
            str = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }

        return str;
    }

    /**
     * Return a hash code for the object.
     */
    @Override
    public int hashCode() {
       // The hash covers the same four fields that equals compares, action included.
       return Arrays.hashCode(new Object[] { iconURL, location, tempFahrenheit, action });
    }

}
