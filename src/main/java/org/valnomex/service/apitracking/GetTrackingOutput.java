package org.valnomex.service.apitracking;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;

/**
 * The JSON output includes apiData plus whatever PlatformResponse contributes.
 */
@JsonAutoDetect
public class GetTrackingOutput extends PlatformResponse {

    public List<ApiData> apiData;

    public List<ApiData> getApiData() {
        return apiData;
    }

    /**
     * This method checks if this object is equal to another object
     * @param other the object we are comparing with
     * @return boolean indicating if the object is equal to the other object
     */
    @Override
    public boolean equals(Object other) 
    {
        if (other == null || !(other instanceof GetTrackingOutput))
        {
            return false;
        }

        GetTrackingOutput that = (GetTrackingOutput) other;

        // This is unreachable, since a null other has already failed the instanceof check.
        if (that == null) 
        {
            return false;
        }
        
        boolean thisHasValue = this.apiData != null;
        boolean thatHasValue = that.apiData != null;
        
        // The lists are compared element by element in order, using ApiData.equals.
        boolean equal = ((!thisHasValue && !thatHasValue) || 
                         (thisHasValue && thatHasValue && this.apiData.equals(that.apiData)));
        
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
          // A serialization failure produces an empty string.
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
        // The inherited action is left out, as equals does not compare it.
        return Arrays.hashCode(new Object[] { this.apiData });
    }   
   
}
