package org.valnomex.service.apitracking;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * Jackson treats the public fields as properties, and matches is not a getter, so it is not
 * serialized.
 */
@JsonAutoDetect
public class HttpHeaders {

    public Integer remainingCalls;

    public Integer callLimit;

    public Long resetTime;

    public Integer getRemainingCalls() {
        return remainingCalls;
    }

    public Integer getCallLimit() {
        return callLimit;
    }

    public Long getResetTime() {
        return resetTime;
    }

    /**
     * This method checks if this object is equal to another object
     * @param other the object we are comparing with
     * @return boolean indicating if the object is equal to the other object
     */
    @Override
    public boolean equals(Object other) 
    {
        if (other == null || !(other instanceof HttpHeaders))
        {
            return false;
        }

        HttpHeaders that = (HttpHeaders) other;

        // The comparison is delegated to matches, so other classes can compare headers directly
        // without the instanceof step.
        return matches(that);
        
    }

    /**
     * This method attempts to match this object with another object
     * @param that the object we are comparing with
     * @return boolean indicating if all fields of both objects match
     */
    public final boolean matches(HttpHeaders that)
    {
        // Unlike in equals, a null argument can actually reach this method when it is called
        // directly.
        if (that == null)
        {
            return false;
        }

        boolean thisHasValue = this.remainingCalls != null;
        boolean thatHasValue = that.remainingCalls != null;
        
        // Both values null, or both set and equal, counts as a match. The same rule applies to
        // each field below.
        boolean matches = ((!thisHasValue && !thatHasValue) || 
                         (thisHasValue && thatHasValue && this.remainingCalls.equals(that.remainingCalls)));
        
        thisHasValue = this.callLimit != null;
        thatHasValue = that.callLimit != null;
        
        matches = matches && ((!thisHasValue && !thatHasValue) || 
                         (thisHasValue && thatHasValue && this.callLimit.equals(that.callLimit)));
        
        thisHasValue = this.resetTime != null;
        thatHasValue = that.resetTime != null;
        
        matches = matches && ((!thisHasValue && !thatHasValue) || 
                         (thisHasValue && thatHasValue && this.resetTime.equals(that.resetTime)));
        
        return matches;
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
          // An exception while writing JSON yields an empty string.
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
        // The hash uses the same fields as matches, so equal headers hash alike.
        return Arrays.hashCode(new Object[] { this.remainingCalls, this.callLimit, this.resetTime });
    }   
   
}
