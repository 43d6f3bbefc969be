/*
 * Carries a calendarId for a calendar setup request. The one-argument constructor accepts either a
 * JSON document of this class, from which it takes calendarId, or a plain id, which it keeps as it
 * is. Equality, hashing and the JSON toString all rest on that single field.
 */
package org.valnomex.service.timeline;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class SetupGoogleCalendarRequest
{
    public String    calendarId;

    private static final ObjectMapper mapper = new ObjectMapper();

    public SetupGoogleCalendarRequest()
    {
    }

    public SetupGoogleCalendarRequest(String aCalendarId)
    {
        try
        {
            // Parses the argument as JSON for this class and keeps only its calendarId; for
            // example, {"calendarId":"c1"} yields c1.
            this.calendarId = mapper.readValue(aCalendarId, SetupGoogleCalendarRequest.class).calendarId;
        } catch (Exception e)
        {
            // Any exception from the parse, for example on text such as abc that is not JSON,
            // falls back to storing the argument verbatim.
            this.calendarId = aCalendarId;
        }
    }

    public String getCalendarId()
    {
        return this.calendarId;
    }

    public boolean equals(Object obj)
    {
        boolean result = false;
        if (obj != null && obj instanceof SetupGoogleCalendarRequest)
        {
            SetupGoogleCalendarRequest setupGoogleCalendarRequest = (SetupGoogleCalendarRequest)obj;

            if (setupGoogleCalendarRequest != null)
            {
                boolean calendarIdSet = (this.calendarId != null);
                boolean otherCalendarIdSet = (setupGoogleCalendarRequest.calendarId != null);

                // This is a null-safe match on calendarId: both null are equal, one null is
                // unequal, and otherwise String.equals decides.
                if (calendarIdSet == false && otherCalendarIdSet == false ||
                    (calendarIdSet && otherCalendarIdSet && calendarId.equals(setupGoogleCalendarRequest.calendarId)))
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
            result = mapper.writeValueAsString(this);
        } catch (Exception e)
        {
        }

        return result;
    }

    public int hashCode()
    {
        // This is the same single field equals compares, so equal requests always hash alike.
        return Arrays.hashCode(new Object[] { this.calendarId });
    }
}
