/*
 * Wraps one GenericEvent as a request, with equality, hashing and JSON rendering all built on that
 * single field.
 */
package org.valnomex.service.timeline;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class PutGenericEventRequest {

    /**
     * Starts null: the class declares no constructor, so only the implicit no-argument one exists.
     */
    public GenericEvent genericEvent;

    public GenericEvent getGenericEvent() {
        return genericEvent;
    }



	private static final ObjectMapper mapper = new ObjectMapper();



    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof PutGenericEventRequest)) return false;
        PutGenericEventRequest other = ((PutGenericEventRequest) o);
        if (other == null) return false;

       boolean case0 = false;
        boolean case1 = (genericEvent != null);
        boolean case2 = (other.genericEvent != null);

        // When both sides hold an event, they are compared with GenericEvent.fieldsEqual rather
        // than equals; a null on just one side fails.
        if ((!case1 && !case2)
            || (case1 && case2 && (genericEvent.fieldsEqual(other.genericEvent)))) {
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
            // A failed serialization is ignored, and the initial repr value is returned.
            repr += mapper.writeValueAsString(this);
        }
        catch (Exception e) { }
        return repr ;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over one element gives 31 plus the event's hashCode, or exactly 31 when
        // the event is null.
        return Arrays.hashCode(
            new Object[] {

        genericEvent
            }
        );
    }



}
