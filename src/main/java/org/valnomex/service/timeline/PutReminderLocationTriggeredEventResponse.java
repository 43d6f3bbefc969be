/*
 * Holds one nullable eventId string on top of PlatformResponse, compares and hashes instances by
 * that string alone, and renders them as JSON with a shared mapper.
 */
package org.valnomex.service.timeline;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;

@JsonAutoDetect
public class PutReminderLocationTriggeredEventResponse extends PlatformResponse {

    public String eventId;

    public String getEventId() {
        return eventId;
    }



	/**
	 * Shared across instances and used only to build toString output.
	 */
	private static final ObjectMapper mapper = new ObjectMapper();



    @Override
    public boolean equals(Object o) {
        // Passes any instance of this class or a subclass on to the eventId check; nothing
        // inherited is compared.
        if (o == null || !(o instanceof PutReminderLocationTriggeredEventResponse)) return false;
        PutReminderLocationTriggeredEventResponse other = ((PutReminderLocationTriggeredEventResponse) o);
        if (other == null) return false;

       boolean case0 = false;
        boolean case1 = (eventId != null);
        boolean case2 = (other.eventId != null);

        // eventId matches when both sides are null or when String.equals accepts both values; one
        // null side makes the responses unequal.
        if ((!case1 && !case2)
            || (case1 && case2 && (eventId.equals(other.eventId)))) {
            case0 = true;
        }


        return (
            case0
		);
    }

    @Override
    public String toString() {
        String repr = "";
        try {
            // A serialization error is caught and ignored, leaving the initial repr value.
            repr += mapper.writeValueAsString(this);
        }
        catch (Exception e) { }
        return repr ;
    }

    /**
     * The hash covers eventId only, the field that equals compares.
     */
    @Override
    public int hashCode() {
        // For example, eventId "ab" has String hash 97 * 31 + 98 = 3105, so the result is 31 +
        // 3105 = 3136.
        return Arrays.hashCode(
            new Object[] {

        eventId
            }
        );
    }



}
