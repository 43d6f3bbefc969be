/*
 * Holds the criteria a client sends to search calendar events: contact names, date and time
 * ranges, a location and a meeting title. It has the same five fields and the same equals,
 * hashCode and JSON toString behaviour as RemoveRequest, yet the two are unrelated types, so an
 * instance of one never equals an instance of the other.
 */
package org.valnomex.service.calendar;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class SearchEventsRequest {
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

    /**
     * Returns false for null or any object that is not a SearchEventsRequest, then compares field
     * by field: null matches only null, and set values must be equal.
     */
    @Override
    public boolean equals(Object o) {
        boolean bRetval = false;
        if (o != null && (o instanceof SearchEventsRequest)) {
            SearchEventsRequest tmp = (SearchEventsRequest) o;
            if (tmp != null) {
                boolean bC1 = (contacts != null);
                boolean bC1Tmp = (tmp.contacts != null);
                // List.equals requires matching order, so contacts ["A","B"] do not match
                // ["B","A"].
                boolean bContacts = (bC1 == false && bC1Tmp == false) || (bC1 == true && bC1Tmp == true && contacts.equals(tmp.contacts));
                boolean bDr = (dateRange != null);
                boolean bDrTmp = (tmp.dateRange != null);
                // A null range here and a range with both ends null in tmp do not match, because
                // bDr is false while bDrTmp is true, so isSameRange is never reached.
                boolean bDateRange = (bDr == false && bDrTmp == false) || (bDr == true && bDrTmp == true && dateRange.isSameRange(tmp.dateRange));
                boolean bTr = (timeRange != null);
                boolean bTrTmp = (tmp.timeRange != null);
                boolean bTimeRange = (bTr == false && bTrTmp == false) || (bTr == true && bTrTmp == true && timeRange.isSameRange(tmp.timeRange));
                boolean bC2 = location != null;
                boolean bC2Tmp = tmp.location != null;
                boolean bLocation = (bC2 == false && bC2Tmp == false) || (bC2 == true && bC2Tmp == true && location.equals(tmp.location));
                boolean bC3 = meetingTitle != null;
                boolean bC3Tmp = tmp.meetingTitle != null;
                boolean bMeetingTitle = (bC3 == false && bC3Tmp == false) || (bC3 == true && bC3Tmp == true && meetingTitle.equals(tmp.meetingTitle));
                bRetval = bContacts && bDateRange && bTimeRange && bLocation && bMeetingTitle;
            }
        }
        return bRetval;
    }

    /**
     * Convert the SearchEventsRequest into a string
     */
    public String toString() {
        String retval = "";

        try {
            ObjectMapper mapper = new ObjectMapper();
            // Serialization errors are caught and dropped, so the method returns the empty string
            // instead of throwing.
            retval = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }

        return retval;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, in declaration order.
        return Arrays.hashCode(new Object[] { contacts, dateRange, timeRange, location, meetingTitle });
    }
}
