/*
 * Carries the sunset service result: a sunset time and location suggestions, plus the action field
 * inherited from PlatformResponse. Callers or Jackson fill the public fields directly. clone goes
 * through the private copy constructor, which copies references only. equals, hashCode and
 * toString all cover the same three fields; equals checks them in declaration order and returns at
 * the first mismatch.
 */
package org.valnomex.service.weather;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.geo.ResultInfo;
import org.valnomex.service.runtime.common.PlatformResponse;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Result type for the weather sunset service.
 */
@JsonAutoDetect
public class WeatherSunsetOutput extends PlatformResponse {
    /**
     * Shared by every instance and used only by toString.
     */
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * A boxed Long, so null can mean no sunset time; equals compares it by value.
     */
    public  Long               sunsetTime;    
    /**
     * Compared with List.equals, so the same suggestions in another order make two objects
     * unequal.
     */
    public  List<ResultInfo>   gpsSuggestions;
    
    
    /**
     * Returns a copy of this object; field values are shared, not copied.
     */
    @Override
    public Object clone() {
        // The clone shares the suggestion list with this object, so adding to the list through one
        // changes both.
        WeatherSunsetOutput obj = new WeatherSunsetOutput(this);
        
        return obj;
    }
    
    /**
     * Empty constructor.
     */
    public WeatherSunsetOutput() {
    }
    
    /**
     * Constructor with field assignment.
     */
    private WeatherSunsetOutput(WeatherSunsetOutput obj) {
        this.sunsetTime  = obj.sunsetTime;
        this.gpsSuggestions  = obj.gpsSuggestions;
        // The inherited action must be copied too, or the clone of an object that has an action
        // would not equal its source.
        this.action = obj.action;
    }
    
    /**
     * Return the sunset time.
     */
    public Long getSunsetTime() {
        return sunsetTime;
    }
    
    /**
     * Return the gps suggestions.
     */
    public List<ResultInfo> getGpsSuggestions() {
        return gpsSuggestions;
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
        
        if (obj instanceof WeatherSunsetOutput) {
            WeatherSunsetOutput otherObj = (WeatherSunsetOutput)obj;
            
            if (this == otherObj) {
                return true;
            }
            
            if (otherObj == null) {
                return false;
            }
    
            // Each field follows one rule: both null is a match, exactly one null is a mismatch,
            // and otherwise the value's own equals decides. For example, null here against 5L
            // there returns false at the second check.
            if ((this.sunsetTime == null) && (otherObj.sunsetTime == null)) {
                // Field values match, continue to compare
            } else {
                if ((this.sunsetTime  != null) && (otherObj.sunsetTime  == null)) {
                    return false;
                }
                
                if ((otherObj.sunsetTime  != null) && (this.sunsetTime  == null)) {
                    return false;
                }
                
                // Both values are non-null here, and Long.equals compares the numbers rather than
                // the references.
                if (!this.sunsetTime.equals(otherObj.sunsetTime)) {
                    return false;
                }
            }
            if ((this.gpsSuggestions== null) && (otherObj.gpsSuggestions == null)) {
                // Field values match, continue to compare
            } else {
                if ((this.gpsSuggestions != null) && (otherObj.gpsSuggestions== null)) {
                    return false;
                }
                
                if ((otherObj.gpsSuggestions!= null) && (this.gpsSuggestions== null)) {
                    return false;
                }

                if (!this.gpsSuggestions.equals(otherObj.gpsSuggestions)) {
                    return false;
                }
            }

            if ((this.action == null) && (otherObj.action == null)) {
                // Field values match, continue to compare
            } else {
                if ((this.action != null) && (otherObj.action == null)) {
                    return false;
                }
                
                if ((otherObj.action != null) && (this.action == null)) {
                    return false;
                }
                
                // action is compared last, using the equals of its type as declared in
                // PlatformResponse.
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
            // Any serialization failure is swallowed, and the empty string set above is returned
            // instead.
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
       // Hashes the three fields that equals compares, in the same order; a null field contributes
       // 0.
       return Arrays.hashCode(new Object[] { sunsetTime, gpsSuggestions, action  });
    }

}
