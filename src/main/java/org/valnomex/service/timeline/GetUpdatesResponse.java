/*
 * Carries the result of an updates query: four event lists (calendar, reminder-time,
 * reminder-location and generic), a list of strings for deleted events, a Long timestamp, a
 * Boolean getMore and an Integer numPages. Every field is public and nullable, so a caller or
 * Jackson can fill it directly, and each field has a matching getter. equals, hashCode and
 * toString all work from these eight fields. toString renders them as JSON through one mapper
 * shared by the class.
 */
package org.valnomex.service.timeline;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;

/**
 * Jackson picks up both the public fields and the get-prefixed getters. Each getter names the same
 * property as its field, so getGetMore below maps to the property getMore and does not create a
 * second property.
 */
@JsonAutoDetect
public class GetUpdatesResponse extends PlatformResponse {

    public List<CalendarTimeTriggeredEvent> calendarEvents;

    public List<CalendarTimeTriggeredEvent> getCalendarEvents() {
        return calendarEvents;
    }

    public List<ReminderTimeTriggeredEvent> reminderTimeEvents;

    public List<ReminderTimeTriggeredEvent> getReminderTimeEvents() {
        return reminderTimeEvents;
    }

    public List<ReminderLocationTriggeredEvent> reminderLocationEvents;

    public List<ReminderLocationTriggeredEvent> getReminderLocationEvents() {
        return reminderLocationEvents;
    }

    public List<GenericEvent> genericEvents;

    public List<GenericEvent> getGenericEvents() {
        return genericEvents;
    }

	/**
	 * Held as plain strings rather than event objects, but equals compares this list the same way
	 * as the event lists, element by element in order.
	 */
	public List<String> deletedEvents;

    public List<String> getDeletedEvents() {
        return deletedEvents;
    }

	public Long timestamp;

    public Long getTimestamp() {
        return timestamp;
    }

	/**
	 * Three-valued: null, TRUE and FALSE each count as different values in equals, so a response
	 * with getMore unset does not equal one where it is FALSE.
	 */
	public Boolean getMore;

    public Boolean getGetMore() {
        return getMore;
    }

	public Integer numPages;

    public Integer getNumPages() {
        return numPages;
    }



	/**
	 * Created once when the class loads and used only by toString.
	 */
	private static final ObjectMapper mapper = new ObjectMapper();



    @Override
    public boolean equals(Object o) {
        // Rejects null and anything that is not a GetUpdatesResponse or a subclass of it; after
        // this, equality depends only on the eight fields below.
        if (o == null || !(o instanceof GetUpdatesResponse)) return false;
        GetUpdatesResponse other = ((GetUpdatesResponse) o);
        if (other == null) return false;

       boolean case0 = false;
        // Every field is matched the same way. Both null counts as equal, both set defers to the
        // field's own equals, and exactly one null is a mismatch. For the lists, this means an
        // ordered element-by-element comparison, so the same events in a different order make two
        // responses unequal.
        boolean case1 = (calendarEvents != null);
        boolean case2 = (other.calendarEvents != null);

        if ((!case1 && !case2)
            || (case1 && case2 && (calendarEvents.equals(other.calendarEvents)))) {
            case0 = true;
        }

        boolean case3 = false;
        boolean case4 = (reminderTimeEvents != null);
        boolean case5 = (other.reminderTimeEvents != null);

        if ((!case4 && !case5)
            || (case4 && case5 && (reminderTimeEvents.equals(other.reminderTimeEvents)))) {
            case3 = true;
        }

        boolean case6 = false;
        boolean case7 = (reminderLocationEvents != null);
        boolean case8 = (other.reminderLocationEvents != null);

        if ((!case7 && !case8)
            || (case7 && case8 && (reminderLocationEvents.equals(other.reminderLocationEvents)))) {
            case6 = true;
        }

        boolean case9 = false;
        boolean case10 = (genericEvents != null);
        boolean case11 = (other.genericEvents != null);

        if ((!case10 && !case11)
            || (case10 && case11 && (genericEvents.equals(other.genericEvents)))) {
            case9 = true;
        }

        boolean case12 = false;
        boolean case13 = (deletedEvents != null);
        boolean case14 = (other.deletedEvents != null);

        if ((!case13 && !case14)
            || (case13 && case14 && (deletedEvents.equals(other.deletedEvents)))) {
            case12 = true;
        }

        boolean case15 = false;
        boolean case16 = (timestamp != null);
        boolean case17 = (other.timestamp != null);

        // Long.equals compares numeric values, so two separately boxed timestamps of equal value
        // still match.
        if ((!case16 && !case17)
            || (case16 && case17 && (timestamp.equals(other.timestamp)))) {
            case15 = true;
        }

        boolean case18 = false;
        boolean case19 = (getMore != null);
        boolean case20 = (other.getMore != null);

        if ((!case19 && !case20)
            || (case19 && case20 && (getMore.equals(other.getMore)))) {
            case18 = true;
        }

        boolean case21 = false;
        boolean case22 = (numPages != null);
        boolean case23 = (other.numPages != null);

        if ((!case22 && !case23)
            || (case22 && case23 && (numPages.equals(other.numPages)))) {
            case21 = true;
        }


        // All eight checks must pass; super.equals is never called, so no inherited state takes
        // part.
        return (
            case0
            && case3
            && case6
            && case9
            && case12
            && case15
            && case18
            && case21
		);
    }

    @Override
    public String toString() {
        // If serialization throws, the exception is dropped and repr keeps its initial value, so
        // toString itself does not throw.
        String repr = "";
        try {
            repr += mapper.writeValueAsString(this);
        }
        catch (Exception e) { }
        return repr ;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1 and folds in the fields in this order as 31 times the
        // running value plus the field's hash, using 0 for a null field. Since these are the same
        // fields equals compares, equal responses get equal hashes.
        return Arrays.hashCode(
            new Object[] {

        calendarEvents,
    reminderTimeEvents,
    reminderLocationEvents,
    genericEvents,
    deletedEvents,
    timestamp,
    getMore,
    numPages
            }
        );
    }



}
