/*
 * Returns the details of a created event as a PlatformResponse subclass. It holds the same scalar
 * fields as CreateEventRequest, with contactGroups in place of plain contact strings. equals and
 * hashCode cover exactly the eight fields declared here and never call into PlatformResponse, so
 * inherited state does not affect equality. toString serializes the object through Jackson.
 */
package org.valnomex.service.calendar;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;

@JsonAutoDetect
public class CreateEventResponse extends PlatformResponse  {


    /**
     * Each ContactGroup is compared with ContactGroup.equals, so matching groups must agree in
     * name and contact set, and list order counts.
     */
    public List<ContactGroup> contactGroups;

    

    public Long date;

    

    public Long duration;

    

    public String location;

    

    public String meetingTitle;

    

    /**
     * Compared as a Set, so the order of the repeat days does not matter for equality.
     */
    public Set<String> repeatDays;

    

    public Long repeatDaysLength;

    /**
     * A plain string compared with equals; it takes part in equality and hashing like every other
     * field.
     */
    public String googleId;

    public List<ContactGroup> getContactGroups() {
        return this.contactGroups;
    }

    public Long getDate() {
        return this.date;
    }

    public Long getDuration() {
        return this.duration;
    }

    public String getLocation() {
        return this.location;
    }

    public String getMeetingTitle() {
        return this.meetingTitle;
    }

    public Set<String> getRepeatDays() {
        return this.repeatDays;
    }

    public Long getRepeatDaysLength() {
        return this.repeatDaysLength;
    }

    public String getGoogleId() {
        return this.googleId;
    }

    @Override
    public boolean equals(Object object)
    {
        boolean result = false;
        // instanceof rejects null and accepts subclasses, so a subclass instance with the same
        // fields compares equal from this side.
        if ((object != null) && (object instanceof CreateEventResponse))
        {
            CreateEventResponse compareTo = (CreateEventResponse) object;
            // All eight clauses must hold, and each is true when both sides are null or both are
            // set and equal.
            if ((compareTo != null) && 
                (((contactGroups == null) && (compareTo.contactGroups == null)) || ((contactGroups != null) && (compareTo.contactGroups != null) && (contactGroups.equals(compareTo.contactGroups)))) &&
                (((date == null) && (compareTo.date == null)) || ((date != null) && (compareTo.date != null) && (date.equals(compareTo.date)))) &&
                (((duration == null) && (compareTo.duration == null)) || ((duration != null) && (compareTo.duration != null) && (duration.equals(compareTo.duration)))) &&
                (((location == null) && (compareTo.location == null)) || ((location != null) && (compareTo.location != null) && (location.equals(compareTo.location)))) &&
                (((meetingTitle == null) && (compareTo.meetingTitle == null)) || ((meetingTitle != null) && (compareTo.meetingTitle != null) && (meetingTitle.equals(compareTo.meetingTitle)))) &&
                (((repeatDays == null) && (compareTo.repeatDays == null)) || ((repeatDays != null) && (compareTo.repeatDays != null) && (repeatDays.equals(compareTo.repeatDays)))) &&
                (((repeatDaysLength == null) && (compareTo.repeatDaysLength == null)) || ((repeatDaysLength != null) && (compareTo.repeatDaysLength != null) && (repeatDaysLength.equals(compareTo.repeatDaysLength)))) &&
                (((googleId == null) && (compareTo.googleId == null)) || ((googleId != null) && (compareTo.googleId != null) && (googleId.equals(compareTo.googleId)))))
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
            // Building a new ObjectMapper on every call keeps toString free of shared mapper
            // state, at the cost of creating one each time.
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
        // The hash covers the eight declared fields, matching equals.
        return Arrays.hashCode(new Object[] {contactGroups, date, duration, location, meetingTitle, repeatDays, repeatDaysLength, googleId});
    }

}
