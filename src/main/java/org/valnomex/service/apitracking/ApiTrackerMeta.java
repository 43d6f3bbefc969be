package org.valnomex.service.apitracking;

import java.util.Arrays;
import java.util.Set;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * This is a Jackson-mapped holder, and renaming a public field changes its JSON key.
 */
@JsonAutoDetect
public class ApiTrackerMeta {

    public String apiName;

    public String authKey;

    public Set<String> timeFrameDuration;

    public String getApiName() {
        return apiName;
    }

    public String getAuthKey() {
        return authKey;
    }

    public Set<String> getTimeFrameDuration() {
        return timeFrameDuration;
    }

    /**
     * This method checks if this object is equal to another object
     * @param other the object we are comparing with
     * @return boolean indicating if the object is equal to the other object
     */
    @Override
    public boolean equals(Object other) 
    {
        if (other == null || !(other instanceof ApiTrackerMeta))
        {
            return false;
        }

        ApiTrackerMeta that = (ApiTrackerMeta) other;

        // This can never be reached, since the instanceof test already rejects null.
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
        
        thisHasValue = this.timeFrameDuration != null;
        thatHasValue = that.timeFrameDuration != null;
        
        // Set equality ignores order and duplicates, so {"a","b"} equals {"b","a"}.
        equal = equal && ((!thisHasValue && !thatHasValue) || 
                         (thisHasValue && thatHasValue && this.timeFrameDuration.equals(that.timeFrameDuration)));
        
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
          // Exceptions during serialization are dropped, and the result is an empty string.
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
        // The set's hash is order-independent, which matches the set comparison in equals.
        return Arrays.hashCode(new Object[] { this.apiName, this.authKey, this.timeFrameDuration });
    }   
   
}
