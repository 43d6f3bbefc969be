/*
 * Bundles a CalendarTimeTriggeredEvent with an authToken string and a Boolean sendInvites into one
 * request object. It can be built empty, for Jackson or for field-by-field filling, or with all
 * three values at once. equals compares the event through its matchesFields method rather than
 * equals. hashCode and toString take the event as a whole.
 */
package org.valnomex.service.timeline;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class PutCalendarTimeTriggeredEventRequest {

    /**
     * Leaves all three fields null; Jackson's default bean deserialization needs a no-argument
     * constructor like this one.
     */
    public PutCalendarTimeTriggeredEventRequest() {
    }

    public PutCalendarTimeTriggeredEventRequest(
        CalendarTimeTriggeredEvent calendarTimeTriggeredEvent,
        String authToken,
        Boolean sendInvites
    ) {
        
        // Stores the arguments as given, with no checks, so nulls are accepted; the event
        // reference itself is kept.
        this.calendarTimeTriggeredEvent = calendarTimeTriggeredEvent;
        this.authToken = authToken;
        this.sendInvites = sendInvites;
    }

    public CalendarTimeTriggeredEvent calendarTimeTriggeredEvent;

    public CalendarTimeTriggeredEvent getCalendarTimeTriggeredEvent() {
        return calendarTimeTriggeredEvent;
    }

	public String authToken;

    public String getAuthToken() {
        return authToken;
    }

	/**
	 * Nullable, so null and FALSE count as different values in equals.
	 */
	public Boolean sendInvites;

    public Boolean getSendInvites() {
        return sendInvites;
    }



	private static final ObjectMapper mapper = new ObjectMapper();


    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof PutCalendarTimeTriggeredEventRequest)) return false;
        PutCalendarTimeTriggeredEventRequest other = ((PutCalendarTimeTriggeredEventRequest) o);
        if (other == null) return false;

       boolean case0 = false;
        boolean case1 = (calendarTimeTriggeredEvent != null);
        boolean case2 = (other.calendarTimeTriggeredEvent != null);

        // When both sides hold an event, they are compared with matchesFields instead of equals.
        // Both null still counts as a match, and one null as a mismatch.
        if ((!case1 && !case2)
            || (case1 && case2 && (calendarTimeTriggeredEvent.matchesFields(other.calendarTimeTriggeredEvent)))) {
            case0 = true;
        }

        boolean case3 = false;
        boolean case4 = (authToken != null);
        boolean case5 = (other.authToken != null);

        if ((!case4 && !case5)
            || (case4 && case5 && (authToken.equals(other.authToken)))) {
            case3 = true;
        }

        boolean case6 = false;
        boolean case7 = (sendInvites != null);
        boolean case8 = (other.sendInvites != null);

        if ((!case7 && !case8)
            || (case7 && case8 && (sendInvites.equals(other.sendInvites)))) {
            case6 = true;
        }


        // All three must match, so requests carrying the same event but different tokens are
        // unequal.
        return (
            case0
            && case3
            && case6
		);
    }

    @Override
    public String toString() {
        String repr = "";
        try {
            // The JSON includes every public field, authToken among them.
            repr += mapper.writeValueAsString(this);
        }
        catch (Exception e) { }
        return repr ;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode calls each element's own hashCode, so the event contributes through its
        // hashCode here, followed by authToken and sendInvites.
        return Arrays.hashCode(
            new Object[] {

        calendarTimeTriggeredEvent,
    authToken,
    sendInvites
            }
        );
    }

}
