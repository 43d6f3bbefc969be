package org.valnomex.service.apitracking;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * Jackson maps these public fields, including the nested headers object, by name.
 */
@JsonAutoDetect
public class IncrementTrackingInput {

    public ApiProvider apiName;

    public String authKey;

    public Integer incrementCount;

    public HttpHeaders headers;

    public ApiProvider getApiName() {
        return apiName;
    }

    public String getAuthKey() {
        return authKey;
    }

    public Integer getIncrementCount() {
        return incrementCount;
    }

    public HttpHeaders getHeaders() {
        return headers;
    }

    /**
     * This method checks if this object is equal to another object
     * @param other the object we are comparing with
     * @return boolean indicating if the object is equal to the other object
     */
    @Override
    public boolean equals(Object other) 
    {
        if (other == null || !(other instanceof IncrementTrackingInput))
        {
            return false;
        }

        IncrementTrackingInput that = (IncrementTrackingInput) other;

        // This can never be true, because instanceof already rejected null.
        if (that == null) 
        {
            return false;
        }
        
        boolean thisHasValue = this.apiName != null;
        boolean thatHasValue = that.apiName != null;
        
        boolean equal = ((!thisHasValue && !thatHasValue) || 
                         (thisHasValue && thatHasValue && this.apiName.equals(that.apiName)));
        
        thisHasValue = this.authKey != null;
        thatHasValue = that.authKey != null;
        
        equal = equal && ((!thisHasValue && !thatHasValue) || 
                         (thisHasValue && thatHasValue && this.authKey.equals(that.authKey)));
        
        thisHasValue = this.incrementCount != null;
        thatHasValue = that.incrementCount != null;
        
        equal = equal && ((!thisHasValue && !thatHasValue) || 
                         (thisHasValue && thatHasValue && this.incrementCount.equals(that.incrementCount)));
        
        thisHasValue = this.headers != null;
        thatHasValue = that.headers != null;
        
        // Headers are compared with matches rather than equals, and the result is the same
        // field-by-field comparison.
        equal = equal && ((!thisHasValue && !thatHasValue) || 
                         (thisHasValue && thatHasValue && this.headers.matches(that.headers)));
        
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
          // Any serialization failure is returned as an empty string.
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
        // headers contributes through HttpHeaders.hashCode, which covers the same fields as
        // matches, so the hash stays consistent with equals.
        return Arrays.hashCode(new Object[] { this.apiName, this.authKey, this.incrementCount, this.headers });
    }   
   
}
