/*
 * Carries the result of a request to remove calendar events: contact groups, a date range, a time
 * range, a location and a meeting title, layered on PlatformResponse. Its equality, hashing and
 * JSON string follow the same pattern as RemoveRequest, except that contacts are ContactGroup
 * objects rather than names.
 */
package org.valnomex.service.calendar;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;

@JsonAutoDetect
public class RemoveResponse extends PlatformResponse {
    /**
     * Contact groups tied to the removal; element order matters when two responses are compared,
     * since List.equals checks position by position.
     */
    public List<ContactGroup> contacts;
    public Range dateRange;
    public Range timeRange;
    public String location;
    public String meetingTitle;
    
    /**
     * @return contacts.
     */
    public List<ContactGroup> getContacts() {
        // Returns the list itself, so changes the caller makes to it alter this response and its
        // hash.
        return contacts;
    }

    /**
     * @return dateRange.
     */
    public Range getDateRange() {
        return dateRange;
    }

    /**
     * @return timeRange.
     */
    public Range getTimeRange() {
        return timeRange;
    }

    /**
     * @return location.
     */
    public String getLocation() {
        return location;
    }

    /**
     * @return meetingTitle.
     */
    public String getMeetingTitle() {
        return meetingTitle;
    }
    
    /**
     * Only the five fields declared here are compared; anything inherited from PlatformResponse is
     * ignored, and a subclass instance can compare equal.
     */
    @Override
    public boolean equals(Object o) {
        boolean bRetval = false;
        if (o != null && (o instanceof RemoveResponse)) {
            RemoveResponse tmp = (RemoveResponse) o;
            if (tmp != null) {
                boolean bC1 = (contacts != null);
                boolean bC1Tmp = (tmp.contacts != null);
                boolean bContacts = (bC1 == false && bC1Tmp == false) || (bC1 == true && bC1Tmp == true && contacts.equals(tmp.contacts));
                boolean bDr = (dateRange != null);
                boolean bDrTmp = (tmp.dateRange != null);
                // Ranges go through Range.isSameRange, which matches from and to by the same
                // both-null-or-equal rule; two separate ranges from 10 to 20 therefore match.
                boolean bDateRange = (bDr == false && bDrTmp == false) || (bDr == true && bDrTmp == true && dateRange.isSameRange(tmp.dateRange));
                boolean bTr = (timeRange != null);
                boolean bTrTmp = (tmp.timeRange != null);
                boolean bTimeRange = (bTr == false && bTrTmp == false) || (bTr == true && bTrTmp == true && timeRange.isSameRange(tmp.timeRange));
                boolean bC3 = location != null;
                boolean bC3Tmp = tmp.location != null;
                boolean bLocation = (bC3 == false && bC3Tmp == false) || (bC3 == true && bC3Tmp == true && location.equals(tmp.location));
                boolean bC4 = meetingTitle != null;
                boolean bC4Tmp = tmp.meetingTitle != null;
                boolean bMeetingTitle = (bC4 == false && bC4Tmp == false) || (bC4 == true && bC4Tmp == true && meetingTitle.equals(tmp.meetingTitle));
                bRetval = bContacts && bDateRange && bTimeRange && bLocation && bMeetingTitle;
            }
        }
        return bRetval;
    }
    
    /**
     * Convert the RemoveResponse into a string
     */
    public String toString() {
        String retval = "";
        
        try {
           ObjectMapper mapper = new ObjectMapper();
           // If Jackson throws while writing, the exception is discarded and retval stays the
           // empty string.
           retval = mapper.writeValueAsString(this);
        } catch (Exception e) {}
        
        return retval;
    }
    
    @Override
    public int hashCode() {
        // The hash covers the five declared fields.
        return Arrays.hashCode(new Object[] {contacts, dateRange, timeRange, location, meetingTitle});
    }
}
