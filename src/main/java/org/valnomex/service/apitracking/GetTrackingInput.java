package org.valnomex.service.apitracking;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * Jackson maps the public fields by name, so renaming one changes the JSON property.
 */
@JsonAutoDetect
public class GetTrackingInput {

    public ApiProvider apiName;

    public Long startRange;

    public Long endRange;

    public ApiProvider getApiName() {
        return apiName;
    }

    public Long getStartRange() {
        return startRange;
    }

    public Long getEndRange() {
        return endRange;
    }

    /**
     * This method checks if this object is equal to another object
     * @param other the object we are comparing with
     * @return boolean indicating if the object is equal to the other object
     */
    @Override
    public boolean equals(Object other) 
    {
        if (other == null || !(other instanceof GetTrackingInput))
        {
            return false;
        }

        GetTrackingInput that = (GetTrackingInput) other;

        // This is redundant, because instanceof already returns false for null.
        if (that == null) 
        {
            return false;
        }
        
        boolean thisHasValue = this.apiName != null;
        boolean thatHasValue = that.apiName != null;
        
        boolean equal = ((!thisHasValue && !thatHasValue) || 
                         (thisHasValue && thatHasValue && this.apiName.equals(that.apiName)));
        
        thisHasValue = this.startRange != null;
        thatHasValue = that.startRange != null;
        
        // A null bound is treated as a value of its own: it equals only another null bound, never
        // a set one.
        equal = equal && ((!thisHasValue && !thatHasValue) || 
                         (thisHasValue && thatHasValue && this.startRange.equals(that.startRange)));
        
        thisHasValue = this.endRange != null;
        thatHasValue = that.endRange != null;
        
        equal = equal && ((!thisHasValue && !thatHasValue) || 
                         (thisHasValue && thatHasValue && this.endRange.equals(that.endRange)));
        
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
          // A serialization error is turned into an empty string instead of propagating.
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
        // Hashes the same three fields, in the same order, that equals compares.
        return Arrays.hashCode(new Object[] { this.apiName, this.startRange, this.endRange });
    }   
   
}
