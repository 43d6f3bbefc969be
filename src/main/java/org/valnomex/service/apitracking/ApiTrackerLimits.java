package org.valnomex.service.apitracking;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * Jackson exposes each public field as a JSON property of the same name.
 */
@JsonAutoDetect
public class ApiTrackerLimits {

    public String apiNameKeyDuration;

    public Integer limit;

    public Double percentWarning;

    public String getApiNameKeyDuration() {
        return apiNameKeyDuration;
    }

    public Integer getLimit() {
        return limit;
    }

    public Double getPercentWarning() {
        return percentWarning;
    }

    /**
     * This method checks if this object is equal to another object
     * @param other the object we are comparing with
     * @return boolean indicating if the object is equal to the other object
     */
    @Override
    public boolean equals(Object other) 
    {
        if (other == null || !(other instanceof ApiTrackerLimits))
        {
            return false;
        }

        ApiTrackerLimits that = (ApiTrackerLimits) other;

        // This branch is dead, because instanceof has already filtered out null.
        if (that == null) 
        {
            return false;
        }
        
        boolean thisHasValue = this.apiNameKeyDuration != null;
        boolean thatHasValue = that.apiNameKeyDuration != null;
        
        boolean equal = ((!thisHasValue && !thatHasValue) || 
                         (thisHasValue && thatHasValue && this.apiNameKeyDuration.equals(that.apiNameKeyDuration)));
        
        thisHasValue = this.limit != null;
        thatHasValue = that.limit != null;
        
        equal = equal && ((!thisHasValue && !thatHasValue) || 
                         (thisHasValue && thatHasValue && this.limit.equals(that.limit)));
        
        thisHasValue = this.percentWarning != null;
        thatHasValue = that.percentWarning != null;
        
        // Double.equals compares bit patterns, so NaN equals NaN, 0.0 does not equal -0.0, and
        // 0.1+0.2 does not equal 0.3.
        equal = equal && ((!thisHasValue && !thatHasValue) || 
                         (thisHasValue && thatHasValue && this.percentWarning.equals(that.percentWarning)));
        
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
          // A failed serialization comes back as an empty string.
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
        // The hash covers exactly the fields that equals checks, so equal limits hash alike,
        // including when fields are null.
        return Arrays.hashCode(new Object[] { this.apiNameKeyDuration, this.limit, this.percentWarning });
    }   
   
}
