/*
 * Bundles the input for an availability query: a list of contact strings, a date range, a time
 * range and a required length. equals checks every field null-safely, hashCode folds the same four
 * fields through Arrays.hashCode, and toString renders the object as JSON through a fresh Jackson
 * ObjectMapper.
 */
package org.valnomex.service.calendar;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class AvailabilityRequest {


    /**
     * Compared with List.equals, so the same contacts in a different order make two requests
     * unequal.
     */
    public List<String> contacts;

    

    public Range dateRange;

    

    public Range timeRange;

    

    public Long lengthOfTime;

    public List<String> getContacts() {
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

    @Override
    public boolean equals(Object object)
    {
        boolean result = false;
        // instanceof already excludes null, and it lets subclass instances pass this check.
        if ((object != null) && (object instanceof AvailabilityRequest))
        {
            AvailabilityRequest compareTo = (AvailabilityRequest) object;
            // Ranges match through Range.isSameRange rather than Range.equals; the other fields
            // use equals, and a null matches only another null.
            if ((compareTo != null) && 
                (((contacts == null) && (compareTo.contacts == null)) || ((contacts != null) && (compareTo.contacts != null) && (contacts.equals(compareTo.contacts)))) &&
                (((dateRange == null) && (compareTo.dateRange == null)) || ((dateRange != null) && (compareTo.dateRange != null) && (dateRange.isSameRange(compareTo.dateRange)))) &&
                (((timeRange == null) && (compareTo.timeRange == null)) || ((timeRange != null) && (compareTo.timeRange != null) && (timeRange.isSameRange(compareTo.timeRange)))) &&
                (((lengthOfTime == null) && (compareTo.lengthOfTime == null)) || ((lengthOfTime != null) && (compareTo.lengthOfTime != null) && (lengthOfTime.equals(compareTo.lengthOfTime)))))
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
        // Null fields count as 0; each range contributes its own hashCode.
        return Arrays.hashCode(new Object[] {contacts, dateRange, timeRange, lengthOfTime});
    }

}
