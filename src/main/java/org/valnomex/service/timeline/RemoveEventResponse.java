/*
 * Response carrying the eventId of a removed event; it extends PlatformResponse and renders itself
 * as JSON through a shared Jackson mapper. equals never calls super.equals, so inherited state
 * plays no part in matching.
 */
package org.valnomex.service.timeline;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;

@JsonAutoDetect
public class RemoveEventResponse extends PlatformResponse  
{
    public String eventId;

    private static final ObjectMapper mapper = new ObjectMapper();

    public RemoveEventResponse()
    {
    }

    public String getEventId()
    {
        return this.eventId;
    }

    /**
     * Compares only eventId; hashCode also hashes only eventId.
     */
    public boolean equals(Object obj)
    {
        boolean result = false;
        // instanceof lets a subclass instance equal a base instance when their eventIds match;
        // null falls through to false.
        if (obj != null && obj instanceof RemoveEventResponse)
        {
            RemoveEventResponse removeEventResponse = (RemoveEventResponse)obj;

            if (removeEventResponse != null)
            {
                boolean eventIdSet = (this.eventId != null);
                boolean otherEventIdSet = (removeEventResponse.eventId != null);

                // Two null ids count as a match, so two fresh responses with no eventId set are
                // equal.
                if (eventIdSet == false && otherEventIdSet == false ||
                    (eventIdSet && otherEventIdSet && eventId.equals(removeEventResponse.eventId)))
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
            // Jackson writes whatever it detects on the object, inherited members included; any
            // error yields the empty string.
            result = mapper.writeValueAsString(this);
        } catch (Exception e)
        {
        }

        return result;
    }

    public int hashCode()
    {
        return Arrays.hashCode(new Object[] { this.eventId });
    }
}
