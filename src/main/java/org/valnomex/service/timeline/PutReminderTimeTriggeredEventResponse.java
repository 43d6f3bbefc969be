/*
 * Wraps the eventId of a put time-triggered reminder in a PlatformResponse subclass that Jackson
 * can detect. toString renders the object as JSON through a single static mapper that every
 * instance shares. equals and hashCode both depend on eventId, so they stay consistent and
 * instances work as hash keys.
 */
package org.valnomex.service.timeline;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;

@JsonAutoDetect
public class PutReminderTimeTriggeredEventResponse extends PlatformResponse
{
    public String    eventId;

    /**
     * Static, so every toString call reuses one Jackson mapper rather than building a new one each
     * time.
     */
    private static final ObjectMapper mapper = new ObjectMapper();

    public PutReminderTimeTriggeredEventResponse()
    {
    }

    public String getEventId()
    {
        return this.eventId;
    }

    /**
     * Only eventId is compared here, and only eventId is hashed in hashCode.
     */
    public boolean equals(Object obj)
    {
        boolean result = false;
        // The instanceof check also rejects null, so a null argument or a foreign type returns
        // false at once.
        if (obj != null && obj instanceof PutReminderTimeTriggeredEventResponse)
        {
            PutReminderTimeTriggeredEventResponse putReminderTimeTriggeredEventResponse = (PutReminderTimeTriggeredEventResponse)obj;

            if (putReminderTimeTriggeredEventResponse != null)
            {
                boolean eventIdSet = (this.eventId != null);
                boolean otherEventIdSet = (putReminderTimeTriggeredEventResponse.eventId != null);

                // This is a null-safe match: two null ids are equal, one null against a set id is
                // unequal, and otherwise String.equals decides. For example, null against "e1"
                // gives false.
                if (eventIdSet == false && otherEventIdSet == false ||
                    (eventIdSet && otherEventIdSet && eventId.equals(putReminderTimeTriggeredEventResponse.eventId)))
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
            // Any serialization exception is caught and dropped, so toString returns the empty
            // string it started with instead of throwing.
            result = mapper.writeValueAsString(this);
        } catch (Exception e)
        {
        }

        return result;
    }

    /**
     * Leaves out action from PlatformResponse, as equals ignores it.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new Object[] { this.eventId });
    }
}
