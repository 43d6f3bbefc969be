/*
 * Response to a sync, extending PlatformResponse. It carries a list of CalendarTimeTriggeredEvent,
 * a list of strings named removedEvents, and two timestamps. equals walks events, removedEvents,
 * oldTimestamp and timestamp in that order with null-safe checks and leaves list comparison to
 * List.equals. hashCode covers the same four fields, and toString serializes through a shared
 * Jackson mapper.
 */
package org.valnomex.service.timeline;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;

@JsonAutoDetect
public class SyncResponse extends PlatformResponse
{
    /**
     * Null and an empty list are different states here: equals treats a null list against an empty
     * list as unequal.
     */
    public List<CalendarTimeTriggeredEvent> events;

    public List<String> removedEvents;

    public Long oldTimestamp;

    public Long timestamp;

    private static final ObjectMapper mapper = new ObjectMapper();

    public SyncResponse()
    {
    }

    public List<CalendarTimeTriggeredEvent> getEvents()
    {
        return this.events;
    }

    public List<String> getRemovedEvents()
    {
        return this.removedEvents;
    }

    public Long getOldTimestamp()
    {
        return this.oldTimestamp;
    }

    public Long getTimestamp()
    {
        return this.timestamp;
    }

    public boolean equals(Object obj)
    {
        boolean result = false;
        if (obj != null && obj instanceof SyncResponse)
        {
            SyncResponse syncResponse = (SyncResponse)obj;

            if (syncResponse != null)
            {
                boolean eventsSet = (this.events != null);
                boolean otherEventsSet = (syncResponse.events != null);

                // List.equals is order-sensitive and compares elements with their own equals, so
                // the same events in a different order make two responses unequal.
                if (eventsSet == false && otherEventsSet == false ||
                    (eventsSet && otherEventsSet && events.equals(syncResponse.events)))
                {
                    boolean removedEventsSet = (this.removedEvents != null);
                    boolean otherRemovedEventsSet = (syncResponse.removedEvents != null);

                    if (removedEventsSet == false && otherRemovedEventsSet == false ||
                        (removedEventsSet && otherRemovedEventsSet && removedEvents.equals(syncResponse.removedEvents)))
                    {
                        boolean oldTimestampSet = (this.oldTimestamp != null);
                        boolean otherOldTimestampSet = (syncResponse.oldTimestamp != null);

                        // Long.equals compares by value, and a null oldTimestamp matches only
                        // another null.
                        if (oldTimestampSet == false && otherOldTimestampSet == false ||
                            (oldTimestampSet && otherOldTimestampSet && oldTimestamp.equals(syncResponse.oldTimestamp)))
                        {
                            boolean timestampSet = (this.timestamp != null);
                            boolean otherTimestampSet = (syncResponse.timestamp != null);

                            if (timestampSet == false && otherTimestampSet == false ||
                                (timestampSet && otherTimestampSet && timestamp.equals(syncResponse.timestamp)))
                            {
                                result = true;
                            }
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
            // Each element of events is serialized by Jackson as well; a failure anywhere results
            // in the empty string.
            result = mapper.writeValueAsString(this);
        } catch (Exception e)
        {
        }

        return result;
    }

    /**
     * Leaves out the inherited action, which equals ignores.
     */
    public int hashCode()
    {
        // List.hashCode is computed from the current elements, so adding to or removing from
        // either list after the response is used as a hash key changes its hash.
        return Arrays.hashCode(new Object[] { this.events, this.removedEvents, this.oldTimestamp, this.timestamp });
    }
}
