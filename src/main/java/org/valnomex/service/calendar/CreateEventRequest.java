/*
 * Describes an event to create: contact strings, a date, a duration, a location, a title, a set of
 * repeat days, a repeat length and a googleId string. Every field is public and has a getter, so
 * Jackson can read the object when toString writes it as JSON. equals checks all eight fields
 * null-safely, and hashCode folds the same eight fields through Arrays.hashCode, which keeps the
 * two consistent.
 */
package org.valnomex.service.calendar;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class CreateEventRequest {


    /**
     * List order counts in equality, unlike repeatDays, whose Set ignores order.
     */
    public List<String> contacts;

    

    public Long date;

    

    public Long duration;

    

    public String location;

    

    public String meetingTitle;

    

    /**
     * Under Set semantics a day listed twice is kept once, and two requests with the same days in
     * any order compare equal.
     */
    public Set<String> repeatDays;

    

    public Long repeatDaysLength;

    public String googleId;

    public List<String> getContacts() {
        return this.contacts;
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
        if ((object != null) && (object instanceof CreateEventRequest))
        {
            CreateEventRequest compareTo = (CreateEventRequest) object;
            // Each clause passes when both values are null or both are set and equal, so a null on
            // one side and any value on the other makes the result false.
            if ((compareTo != null) && 
                (((contacts == null) && (compareTo.contacts == null)) || ((contacts != null) && (compareTo.contacts != null) && (contacts.equals(compareTo.contacts)))) &&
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
        // Null fields hash as 0 in Arrays.hashCode, and because the collections are mutable, the
        // hash changes whenever their contents change.
        return Arrays.hashCode(new Object[] {contacts, date, duration, location, meetingTitle, repeatDays, repeatDaysLength, googleId});
    }

}
