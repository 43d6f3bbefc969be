/*
 * Holds one tracking record: when the count was last reset, how many calls fell in the current
 * frame and how long a frame lasts. The three fields are public and mirrored by getters, so
 * Jackson, with @JsonAutoDetect, can read them when toString writes the object as JSON. equals and
 * hashCode both cover exactly these three fields, so an instance used as a map key must stay
 * unchanged while it is stored.
 */
package org.valnomex.service.apitracking;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class TrackInfo {


    public Long lastReset;

    public Integer callsThisTimeFrame;

    public Long timeFrameDuration;

    public Long getLastReset() {
        return this.lastReset;
    }

    public Integer getCallsThisTimeFrame() {
        return this.callsThisTimeFrame;
    }

    public Long getTimeFrameDuration() {
        return this.timeFrameDuration;
    }

    @Override
    public boolean equals(Object object)
    {
        boolean result = false;
        if ((object != null) && (object instanceof TrackInfo))
        {
            TrackInfo compareTo = (TrackInfo) object;
            // A field matches when both sides are null, or both are set and equal; a null on one
            // side and a value on the other makes the whole result false.
            if ((compareTo != null) && 
                (((lastReset == null) && (compareTo.lastReset == null)) || ((lastReset != null) && (compareTo.lastReset != null) && (lastReset.equals(compareTo.lastReset)))) &&
                (((callsThisTimeFrame == null) && (compareTo.callsThisTimeFrame == null)) || ((callsThisTimeFrame != null) && (compareTo.callsThisTimeFrame != null) && (callsThisTimeFrame.equals(compareTo.callsThisTimeFrame)))) &&
                (((timeFrameDuration == null) && (compareTo.timeFrameDuration == null)) || ((timeFrameDuration != null) && (compareTo.timeFrameDuration != null) && (timeFrameDuration.equals(compareTo.timeFrameDuration)))))
            {
                result = true;
            }
        }

        return result;
    }

    @Override
    public String toString()
    {
        String resultString = "";
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            resultString = objectMapper.writeValueAsString(this);
        }
        catch (Exception e)
        {    // serialization failure yields an empty string
        }

        return resultString;
    }

    @Override
    public int hashCode()
    {
        // Arrays.hashCode hashes null elements as 0, so unset fields never throw here.
        return Arrays.hashCode(new Object[] {lastReset, callsThisTimeFrame, timeFrameDuration});
    }

}
