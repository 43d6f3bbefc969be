/*
 * Holds a sync window, given by startTime and endTIme, together with an authToken, as a Jackson
 * bean. equals compares the three fields in that order with null-safe rules and stops at the first
 * mismatch. hashCode hashes the same three fields, and toString writes JSON through a mapper
 * shared by all instances. Nothing here ties startTime to endTIme, so a window whose start is
 * after its end is kept as given.
 */
package org.valnomex.service.timeline;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class SyncRequest
{
    public Long      startTime;

    /**
     * The field is spelled endTIme and its getter getEndTIme matches it; Jackson derives the bean
     * property from these names, so renaming one alters what it sees.
     */
    public Long      endTIme;

    public String    authToken;

    private static final ObjectMapper mapper = new ObjectMapper();

    public SyncRequest()
    {
    }

    public Long getStartTime()
    {
        return this.startTime;
    }

    public Long getEndTIme()
    {
        return this.endTIme;
    }

    public String getAuthToken()
    {
        return this.authToken;
    }

    public boolean equals(Object obj)
    {
        boolean result = false;
        if (obj != null && obj instanceof SyncRequest)
        {
            SyncRequest syncRequest = (SyncRequest)obj;

            if (syncRequest != null)
            {
                boolean startTimeSet = (this.startTime != null);
                boolean otherStartTimeSet = (syncRequest.startTime != null);

                // Long values compare by value. A null startTime matches only another null, so a
                // request without startTime differs from one with startTime 0L.
                if (startTimeSet == false && otherStartTimeSet == false ||
                    (startTimeSet && otherStartTimeSet && startTime.equals(syncRequest.startTime)))
                {
                    boolean endTimeSet = (this.endTIme != null);
                    boolean otherEndTimeSet = (syncRequest.endTIme != null);

                    if (endTimeSet == false && otherEndTimeSet == false ||
                        (endTimeSet && otherEndTimeSet && endTIme.equals(syncRequest.endTIme)))
                    {
                        boolean authTokenSet = (this.authToken != null);
                        boolean otherAuthTokenSet = (syncRequest.authToken != null);

                        // authToken takes part in equality, so identical windows with different
                        // tokens are unequal.
                        if (authTokenSet == false && otherAuthTokenSet == false ||
                            (authTokenSet && otherAuthTokenSet && authToken.equals(syncRequest.authToken)))
                        {
                            result = true;
                        }
                    }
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
            // All three public fields are serialized; any exception leaves the empty string as the
            // result.
            result = mapper.writeValueAsString(this);
        } catch (Exception e)
        {
        }

        return result;
    }

    public int hashCode()
    {
        // The order is startTime, endTIme, authToken. For example, with all three null,
        // Arrays.hashCode goes 1, 31, 961, 29791, so the result is 29791.
        return Arrays.hashCode(new Object[] { this.startTime, this.endTIme, this.authToken });
    }
}
