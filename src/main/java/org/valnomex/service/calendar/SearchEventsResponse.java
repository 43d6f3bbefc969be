/*
 * Carries the criteria of a calendar event search as a Jackson-serialisable response: contact
 * groups, date and time ranges, a location and a meeting title, held in public fields with
 * getters. equals compares these five fields null-safely, using isSameRange for the two ranges.
 * hashCode hashes the same fields, and toString renders the object as JSON.
 */
package org.valnomex.service.calendar;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;

@JsonAutoDetect
public class SearchEventsResponse extends PlatformResponse {
    public List<ContactGroup> contacts;
    public Range dateRange;
    public String location;
    public String meetingTitle;
    public Range timeRange;
    
    public List<ContactGroup> getContacts() {
        return contacts;
    }
    
    public Range getDateRange() {
        return dateRange;
    }
    
    public Range getTimeRange() {
        return timeRange;
    }
    
    /**
     * The location of the meeting
     */
    public String getLocation() {
        return location;
    }
    
    public String getMeetingTitle() {
        return meetingTitle;
    }
    
    @Override
    public boolean equals(final Object obj) {
        boolean result = false;
        final boolean thisHasContactGroup;
        final boolean thisHasTitle;
        final boolean thisHasTime;
        final boolean thisHasDate;
        final boolean thisHasLocation;
        // A null argument, or one of another type, leaves result at false.
        if (obj != null && obj instanceof SearchEventsResponse) {
            final SearchEventsResponse that = (SearchEventsResponse) obj;
            
            if (that != null) {
                thisHasContactGroup = this.contacts != null;
                thisHasTitle = this.meetingTitle != null;
                thisHasTime = this.timeRange != null;
                thisHasDate = this.dateRange != null;
                thisHasLocation = this.location != null;
                // Each field matches only when both sides are null, or both are non-null and
                // equal, so a null location against "Hall" gives false. Fields inherited from
                // PlatformResponse take no part in the comparison.
                result = (!thisHasContactGroup && that.contacts == null || thisHasContactGroup && that.contacts != null && this.contacts.equals(that.contacts)) &&
                        (!thisHasDate && that.dateRange == null || thisHasDate && that.dateRange != null && this.dateRange.isSameRange(that.dateRange)) &&
                        (!thisHasTime && that.timeRange == null || thisHasTime && that.timeRange != null && this.timeRange.isSameRange(that.timeRange)) &&
                        (!thisHasLocation && that.location == null || thisHasLocation && that.location != null && this.location.equals(that.location)) &&
                        (!thisHasTitle && that.meetingTitle == null || thisHasTitle && that.meetingTitle != null && this.meetingTitle.equals(that.meetingTitle));
            }
        }
        return result;
    }
    
    @Override
    public String toString() {
        String result = "";
        
        // Any serialisation failure is swallowed here, so toString returns an empty string instead
        // of throwing.
        try {
            // A new mapper with default settings is built on every call.
            ObjectMapper mapper = new ObjectMapper();
            result = mapper.writeValueAsString(this);
        } catch (Exception e) {
            
        }
        
        return result;
    }
    
    @Override
    public int hashCode() {
        // The hash covers the five declared fields, matching equals.
        return Arrays.hashCode(new Object[]{contacts, dateRange,
        timeRange, location, meetingTitle});
    }
}
