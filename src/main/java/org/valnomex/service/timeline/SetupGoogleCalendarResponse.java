/*
 * Returns a calendarId from calendar setup; it extends PlatformResponse and renders itself as JSON
 * in toString through a mapper shared by all instances. Because equality and hashing rest on the
 * same field, instances behave consistently in hash-based collections.
 */
package org.valnomex.service.timeline;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;

@JsonAutoDetect
public class SetupGoogleCalendarResponse extends PlatformResponse
{
    /**
     * The field is public, so Jackson reads and writes it directly; null means no id and matches
     * only another null.
     */
    public String    calendarId;

    private static final ObjectMapper mapper = new ObjectMapper();

    public SetupGoogleCalendarResponse()
    {
    }

    public String getCalendarId()
    {
        return this.calendarId;
    }

    /**
     * Only calendarId is compared, and only calendarId is hashed in hashCode.
     */
    public boolean equals(Object obj)
    {
        boolean result = false;
        // The instanceof test gives false at once for null or any other type.
        if (obj != null && obj instanceof SetupGoogleCalendarResponse)
        {
            SetupGoogleCalendarResponse setupGoogleCalendarResponse = (SetupGoogleCalendarResponse)obj;

            if (setupGoogleCalendarResponse != null)
            {
                boolean calendarIdSet = (this.calendarId != null);
                boolean otherCalendarIdSet = (setupGoogleCalendarResponse.calendarId != null);

                // For example, "c1" against "c1" is equal, "c1" against null is not, and null
                // against null is.
                if (calendarIdSet == false && otherCalendarIdSet == false ||
                    (calendarIdSet && otherCalendarIdSet && calendarId.equals(setupGoogleCalendarResponse.calendarId)))
                {
                    result = true;
                }
            }
        }

        return result;
    }

    public String toString()
    {
        String result = "";

        try
        {
            // Exceptions during serialization are caught, and the empty string is returned
            // instead.
            result = mapper.writeValueAsString(this);
        } catch (Exception e)
        {
        }

        return result;
    }

    /**
     * Leaves out action, a field that equals does not check.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new Object[] { this.calendarId });
    }
}
