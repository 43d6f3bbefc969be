/*
 * Wraps a single ReminderTimeTriggeredEvent as a request, in a field that carries the same name as
 * its type. Equality goes through the event's equalsFields method, hashing through its hashCode,
 * and toString turns the request into JSON.
 */
package org.valnomex.service.timeline;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class PutReminderTimeTriggeredEventRequest {

    /**
     * Leaves the event field null; this is the constructor Jackson calls before setting fields.
     */
    public PutReminderTimeTriggeredEventRequest() {
    }

    public PutReminderTimeTriggeredEventRequest(
        ReminderTimeTriggeredEvent ReminderTimeTriggeredEvent
    ) {
        
        // The parameter hides the field of the same name, so this. is required; without it the
        // parameter would be assigned to itself and the field would stay null.
        this.ReminderTimeTriggeredEvent = ReminderTimeTriggeredEvent;
    }

    /**
     * Named exactly like its type; inside this class the bare name refers to this field, because
     * Java prefers a variable over a type when a simple name could mean either.
     */
    public ReminderTimeTriggeredEvent ReminderTimeTriggeredEvent;

    public ReminderTimeTriggeredEvent getReminderTimeTriggeredEvent() {
        return ReminderTimeTriggeredEvent;
    }



	private static final ObjectMapper mapper = new ObjectMapper();


    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof PutReminderTimeTriggeredEventRequest)) return false;
        PutReminderTimeTriggeredEventRequest other = ((PutReminderTimeTriggeredEventRequest) o);
        if (other == null) return false;

       boolean case0 = false;
        boolean case1 = (ReminderTimeTriggeredEvent != null);
        boolean case2 = (other.ReminderTimeTriggeredEvent != null);

        // Here ReminderTimeTriggeredEvent is the field on both sides, so equalsFields is an
        // instance call on this request's event. Both null match, and one null fails.
        if ((!case1 && !case2)
            || (case1 && case2 && (ReminderTimeTriggeredEvent.equalsFields(other.ReminderTimeTriggeredEvent)))) {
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
            // Exceptions from the mapper are swallowed, and the initial repr value is returned.
            repr += mapper.writeValueAsString(this);
        }
        catch (Exception e) { }
        return repr ;
    }

    @Override
    public int hashCode() {
        // Gives 31 plus the event's hashCode, or 31 when the field is null.
        return Arrays.hashCode(
            new Object[] {

        ReminderTimeTriggeredEvent
            }
        );
    }

}
