/*
 * Carries the result of an availability query as a PlatformResponse subclass: contact groups, the
 * date and time ranges, a length of time and a timestamp. equals compares only the fields declared
 * here and never calls super.equals, so inherited state plays no part in equality. Ranges match
 * via Range.isSameRange and the other fields via equals, each checked null-safely. toString
 * serializes the object with Jackson.
 */
package org.valnomex.service.calendar;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;

@JsonAutoDetect
public class AvailabilityResponse extends PlatformResponse  {


    /**
     * List equality defers element by element to ContactGroup.equals, which compares each group's
     * name and contact set; the order of the groups counts.
     */
    public List<ContactGroup> contacts;

    public Range dateRange;

    public Range timeRange;

    public Long lengthOfTime;

    /**
     * Part of equality, so two responses with identical data but different timestamps are unequal.
     */
    public Long timestamp;

    public List<ContactGroup> getContacts() {
        return this.contacts;
    }

    public Range getDateRange() {
        return this.dateRange;
    }

    public Range getTimeRange() {
        return this.timeRange;
    }

    public Long getLengthOfTime() {
        return this.lengthOfTime;
    }

    public Long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public boolean equals(Object object)
    {
        boolean result = false;
        if ((object != null) && (object instanceof AvailabilityResponse))
        {
            AvailabilityResponse compareTo = (AvailabilityResponse) object;
            // A null range equals only another null range; two set ranges must pass isSameRange.
            if ((compareTo != null) && 
                (((contacts == null) && (compareTo.contacts == null)) || ((contacts != null) && (compareTo.contacts != null) && (contacts.equals(compareTo.contacts)))) &&
                (((dateRange == null) && (compareTo.dateRange == null)) || ((dateRange != null) && (compareTo.dateRange != null) && (dateRange.isSameRange(compareTo.dateRange)))) &&
                (((timeRange == null) && (compareTo.timeRange == null)) || ((timeRange != null) && (compareTo.timeRange != null) && (timeRange.isSameRange(compareTo.timeRange)))) &&
                (((lengthOfTime == null) && (compareTo.lengthOfTime == null)) || ((lengthOfTime != null) && (compareTo.lengthOfTime != null) && (lengthOfTime.equals(compareTo.lengthOfTime)))) &&
                (((timestamp == null) && (compareTo.timestamp == null)) || ((timestamp != null) && (compareTo.timestamp != null) && (timestamp.equals(compareTo.timestamp)))))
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
            // A new mapper per call means no mapper state is shared between calls or threads.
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
        // The hash covers the five declared fields, matching equals.
        return Arrays.hashCode(new Object[] {contacts, dateRange, timeRange, lengthOfTime, timestamp});
    }

}
