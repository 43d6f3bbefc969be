/*
 * Parameters for fetching updates: a timestamp, an auth token, a calendar id, and a start and end
 * time. The request is built either empty for Jackson or through a constructor that takes all
 * five. Equality, hashing and JSON output all cover the same five fields.
 */
package org.valnomex.service.timeline;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class GetUpdatesRequest {
    private static final ObjectMapper mapper = new ObjectMapper();

    public Long timestamp;
    public String authToken;
    public String calendarId;
    public Long startTime;
    public Long endTime;

    /**
     * Needed because declaring the five-argument constructor removes the implicit default one.
     * Jackson's default bean handling creates the object through it and then sets the public
     * fields.
     */
    public GetUpdatesRequest() {}

    /**
     * timestamp, startTime and endTime are all Long, so swapping two of them at a call site still
     * compiles; the argument order must match the parameter names. No value is checked, so nulls
     * and a startTime later than endTime are stored as given.
     */
    public GetUpdatesRequest(Long timestamp, String authToken, String calendarId, Long startTime, Long endTime)  {
        this.timestamp = timestamp;
        this.authToken = authToken;
        this.calendarId = calendarId;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public Long getTimestamp() 
    {
        return timestamp;
    }

    public String getAuthToken() 
    {
        return authToken;
    }

    public String getCalendarId() 
    {
        return calendarId;
    }

    public Long getStartTime() 
    {
        return startTime;
    }

    public Long getEndTime() 
    {
        return endTime;
    }


    
    /**
     * Two requests are equal when each of the five fields is null on both sides or equal on both
     * sides. For example, the same token with calendarId "a" against "b" is unequal.
     */
    @Override public boolean equals(Object obj) {
        if (obj != null && obj instanceof GetUpdatesRequest) {
            GetUpdatesRequest obj1 = (GetUpdatesRequest)obj;
            if (obj1 == null) return false;

            boolean thisTimestamp        = timestamp      != null;
            boolean obj1Timestamp        = obj1.timestamp  != null;
            boolean timestampEqual       = ((thisTimestamp && obj1Timestamp && timestamp.equals(obj1.timestamp))
                    || (!thisTimestamp && !obj1Timestamp));

            boolean thisAuthToken        = authToken      != null;
            boolean obj1AuthToken        = obj1.authToken  != null;
            boolean authTokenEqual       = ((thisAuthToken && obj1AuthToken && authToken.equals(obj1.authToken))
                    || (!thisAuthToken && !obj1AuthToken));

            boolean thisCalendarId        = calendarId      != null;
            boolean obj1CalendarId        = obj1.calendarId  != null;
            boolean calendarIdEqual       = ((thisCalendarId && obj1CalendarId && calendarId.equals(obj1.calendarId))
                    || (!thisCalendarId && !obj1CalendarId));

            boolean thisStartTime        = startTime      != null;
            boolean obj1StartTime        = obj1.startTime  != null;
            boolean startTimeEqual       = ((thisStartTime && obj1StartTime && startTime.equals(obj1.startTime))
                    || (!thisStartTime && !obj1StartTime));

            boolean thisEndTime        = endTime      != null;
            boolean obj1EndTime        = obj1.endTime  != null;
            boolean endTimeEqual       = ((thisEndTime && obj1EndTime && endTime.equals(obj1.endTime))
                    || (!thisEndTime && !obj1EndTime));
            
               return (  timestampEqual && authTokenEqual && calendarIdEqual && startTimeEqual && endTimeEqual);
        } else {
            return false;
        }
    }

    @Override public String toString() {
        String json = "";
        try {
            json = mapper.writeValueAsString(this);
        } catch (Exception e) {
            
        }
        return json;
    }

    /**
     * Hashes the same five fields, in the same order that equals checks them.
     */
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[]{
            timestamp,
            authToken,
            calendarId,
            startTime,
            endTime
        });
    }
}
