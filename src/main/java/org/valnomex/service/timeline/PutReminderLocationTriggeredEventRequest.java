/*
 * Wraps a single ReminderLocationTriggeredEvent as a request object that can be created empty or
 * around a given event. Equality delegates to the event's equalsFields method. hashCode uses the
 * event's own hashCode, and toString serializes the whole request as JSON.
 */
package org.valnomex.service.timeline;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class PutReminderLocationTriggeredEventRequest {

    /**
     * Leaves the event null, as Jackson needs when it builds an instance before filling the field.
     */
    public PutReminderLocationTriggeredEventRequest() {
    }

    public PutReminderLocationTriggeredEventRequest(
        ReminderLocationTriggeredEvent reminderLocationTriggeredEvent
    ) {
        
        // Keeps the reference as passed, null included.
        this.reminderLocationTriggeredEvent = reminderLocationTriggeredEvent;
    }

    public ReminderLocationTriggeredEvent reminderLocationTriggeredEvent;

    public ReminderLocationTriggeredEvent getReminderLocationTriggeredEvent() {
        return reminderLocationTriggeredEvent;
    }



	/**
	 * One mapper for all instances, used only by toString.
	 */
	private static final ObjectMapper mapper = new ObjectMapper();


    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof PutReminderLocationTriggeredEventRequest)) return false;
        PutReminderLocationTriggeredEventRequest other = ((PutReminderLocationTriggeredEventRequest) o);
        if (other == null) return false;

       boolean case0 = false;
        boolean case1 = (reminderLocationTriggeredEvent != null);
        boolean case2 = (other.reminderLocationTriggeredEvent != null);

        // Two set events are compared with equalsFields, not equals; two nulls match, and one null
        // fails.
        if ((!case1 && !case2)
            || (case1 && case2 && (reminderLocationTriggeredEvent.equalsFields(other.reminderLocationTriggeredEvent)))) {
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
            // Any exception during serialization is dropped, and the initial repr value is
            // returned.
            repr += mapper.writeValueAsString(this);
        }
        catch (Exception e) { }
        return repr ;
    }

    @Override
    public int hashCode() {
        // The result is 31 plus the event's hashCode, or 31 when no event is set.
        return Arrays.hashCode(
            new Object[] {

        reminderLocationTriggeredEvent
            }
        );
    }

}
