/*
 * Holds the criteria of a client request to remove calendar events: contact names, a date range, a
 * time range, a location and a meeting title. The class is marked for Jackson auto-detection and
 * toString renders it as JSON; equals and hashCode read the same five fields, with the two ranges
 * compared through Range.isSameRange.
 */
package org.valnomex.service.calendar;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class RemoveRequest 
{ 
    /**
     * Contact names as plain strings, unlike the ContactGroup list that RemoveResponse carries.
     */
    public List<String> contacts;
    public Range dateRange;
    public Range timeRange;
    public String location;
    public String meetingTitle;
    
    public List<String> getContacts() {
        return contacts;
    }
    
    public Range getDateRange() {
        return dateRange;
    }
    
    public Range getTimeRange() {
        return timeRange;
    }
    
    public String getLocation() {
        return location;
    }
    
    public String getMeetingTitle() {
        return meetingTitle;
    }
    
    @Override
    public boolean equals(Object o) {
        boolean bRetval = false;
        if (o != null && (o instanceof RemoveRequest)) {
            RemoveRequest tmp = (RemoveRequest) o;
            if (tmp != null) {
                // Each field uses the same null rule: both null is a match, one null a mismatch,
                // otherwise the values are compared.
                boolean bC1 = (contacts != null);
                boolean bC1Tmp = (tmp.contacts != null);
                boolean bContacts = (bC1 == false && bC1Tmp == false) || (bC1 == true && bC1Tmp == true && contacts.equals(tmp.contacts));
                boolean bDr = (dateRange != null);
                boolean bDrTmp = (tmp.dateRange != null);
                // isSameRange applies that null rule to from and to, so a range with from 5 and to
                // null matches only another range with from 5 and an unset to.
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
     * Convert the RemoveRequest into a string
     */
    public String toString() {
        String retval = "";
        
        try {
           ObjectMapper mapper = new ObjectMapper();
           // Any exception from serialization is swallowed, leaving the empty string as the
           // result.
           retval = mapper.writeValueAsString(this);
        } catch (Exception e) {}
        
        return retval;
    }
    
    @Override
    public int hashCode() {
        // Range.hashCode hashes from and to, matching isSameRange, so requests that equals accepts
        // produce the same hash.
        return Arrays.hashCode(new Object[] {contacts, dateRange, timeRange, location, meetingTitle});
    }
}
