package org.valnomex.service.apitracking;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * This is a Jackson-mapped holder whose public fields become the JSON properties.
 */
@JsonAutoDetect
public class ApiData {

    public String authKey;

    public TimeFrameUnit timeFrame;

    public List<TrackInfo> data;

    public String getAuthKey() {
        return authKey;
    }

    public TimeFrameUnit getTimeFrame() {
        return timeFrame;
    }

    public List<TrackInfo> getData() {
        return data;
    }

    /**
     * This method checks if this object is equal to another object
     * @param other the object we are comparing with
     * @return boolean indicating if the object is equal to the other object
     */
    @Override
    public boolean equals(Object other) 
    {
        if (other == null || !(other instanceof ApiData))
        {
            return false;
        }

        ApiData that = (ApiData) other;

        if (that == null) 
        {
            return false;
        }
        
        boolean thisHasValue = this.authKey != null;
        boolean thatHasValue = that.authKey != null;
        
        // Each field follows the same null rule: both null, or both set and equal. Any mismatch
        // makes the whole result false.
        boolean equal = ((!thisHasValue && !thatHasValue) || 
                         (thisHasValue && thatHasValue && this.authKey.equals(that.authKey)));
        
        thisHasValue = this.timeFrame != null;
        thatHasValue = that.timeFrame != null;
        
        equal = equal && ((!thisHasValue && !thatHasValue) || 
                         (thisHasValue && thatHasValue && this.timeFrame.equals(that.timeFrame)));
        
        thisHasValue = this.data != null;
        thatHasValue = that.data != null;
        
        // List equality depends on order, so the same TrackInfo items in a different order do not
        // compare equal.
        equal = equal && ((!thisHasValue && !thatHasValue) || 
                         (thisHasValue && thatHasValue && this.data.equals(that.data)));
        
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
          // A serialization failure is reported as an empty string instead of being thrown.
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
        // Hashes the same three fields that equals compares. Arrays.hashCode accepts null
        // elements, so null fields are fine here.
        return Arrays.hashCode(new Object[] { this.authKey, this.timeFrame, this.data });
    }   
   
}
