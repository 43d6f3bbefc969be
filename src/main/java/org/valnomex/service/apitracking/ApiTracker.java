package org.valnomex.service.apitracking;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * This is a Jackson-mapped holder, so its public field names are also its JSON keys.
 */
@JsonAutoDetect
public class ApiTracker {

    public String apiNameKeyDuration;

    public Long lastReset;

    public Integer callsThisTimeFrame;

    public Long timeFrameDuration;

    public String getApiNameKeyDuration() {
        return apiNameKeyDuration;
    }

    public Long getLastReset() {
        return lastReset;
    }

    public Integer getCallsThisTimeFrame() {
        return callsThisTimeFrame;
    }

    public Long getTimeFrameDuration() {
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
        if (other == null || !(other instanceof ApiTracker))
        {
            return false;
        }

        ApiTracker that = (ApiTracker) other;

        // This is unreachable, because a null other already failed the instanceof test.
        if (that == null) 
        {
            return false;
        }
        
        boolean thisHasValue = this.apiNameKeyDuration != null;
        boolean thatHasValue = that.apiNameKeyDuration != null;
        
        // The four fields are folded with &&, so once one differs the later comparisons are
        // skipped.
        boolean equal = ((!thisHasValue && !thatHasValue) || 
                         (thisHasValue && thatHasValue && this.apiNameKeyDuration.equals(that.apiNameKeyDuration)));
        
        thisHasValue = this.lastReset != null;
        thatHasValue = that.lastReset != null;
        
        equal = equal && ((!thisHasValue && !thatHasValue) || 
                         (thisHasValue && thatHasValue && this.lastReset.equals(that.lastReset)));
        
        thisHasValue = this.callsThisTimeFrame != null;
        thatHasValue = that.callsThisTimeFrame != null;
        
        // Integer.equals compares values, so two separately boxed counts of 1000 are still equal
        // even though == would fail.
        equal = equal && ((!thisHasValue && !thatHasValue) || 
                         (thisHasValue && thatHasValue && this.callsThisTimeFrame.equals(that.callsThisTimeFrame)));
        
        thisHasValue = this.timeFrameDuration != null;
        thatHasValue = that.timeFrameDuration != null;
        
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
          // Any exception while writing JSON is hidden and gives an empty string.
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
        // Uses the same four fields as equals in the same order, so changing a field in one method
        // means changing it in the other.
        return Arrays.hashCode(new Object[] { this.apiNameKeyDuration, this.lastReset, this.callsThisTimeFrame, this.timeFrameDuration });
    }   
   
}
