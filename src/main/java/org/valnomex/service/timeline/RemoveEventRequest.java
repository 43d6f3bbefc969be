/*
 * Carries an eventId to remove together with an authToken, as a Jackson bean with value equality
 * over both fields. The fields are public and are filled either by the two-argument constructor or
 * by direct assignment after the no-argument one. toString writes JSON through a mapper shared by
 * all instances.
 */
package org.valnomex.service.timeline;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class RemoveEventRequest
{
    public String    eventId;

    public String    authToken;

    private static final ObjectMapper mapper = new ObjectMapper();

    public RemoveEventRequest()
    {
    }

    /**
     * Stores both arguments as given; a null for either is accepted and later matches only another
     * null.
     */
    public RemoveEventRequest(String aEventId, String aAuthToken)
    {
        this.eventId = aEventId;
        this.authToken = aAuthToken;
    }

    public String getEventId()
    {
        return this.eventId;
    }

    public String getAuthToken()
    {
        return this.authToken;
    }

    public boolean equals(Object obj)
    {
        boolean result = false;
        if (obj != null && obj instanceof RemoveEventRequest)
        {
            RemoveEventRequest removeEventRequest = (RemoveEventRequest)obj;

            // The instanceof check above already excludes null, so this branch is always entered
            // once the cast succeeds.
            if (removeEventRequest != null)
            {
                boolean eventIdSet = (this.eventId != null);
                boolean otherEventIdSet = (removeEventRequest.eventId != null);

                if (eventIdSet == false && otherEventIdSet == false ||
                    (eventIdSet && otherEventIdSet && eventId.equals(removeEventRequest.eventId)))
                {
                    boolean authTokenSet = (this.authToken != null);
                    boolean otherAuthTokenSet = (removeEventRequest.authToken != null);

                    // authToken is part of equality, so two requests for the same eventId with
                    // different tokens are unequal.
                    if (authTokenSet == false && otherAuthTokenSet == false ||
                        (authTokenSet && otherAuthTokenSet && authToken.equals(removeEventRequest.authToken)))
                    {
                        result = true;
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
            // Both public fields go into the JSON; on any exception the empty string is returned
            // instead.
            result = mapper.writeValueAsString(this);
        } catch (Exception e)
        {
        }

        return result;
    }

    public int hashCode()
    {
        // Hashes eventId and then authToken, the same pair equals compares, which keeps hash and
        // equality consistent.
        return Arrays.hashCode(new Object[] { this.eventId, this.authToken });
    }
}
