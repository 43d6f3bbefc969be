/*
 * Holds two nullable strings, eventId and googleId, alongside whatever PlatformResponse provides.
 * equals and hashCode look only at these two fields, and toString renders the object as JSON
 * through a shared mapper.
 */
package org.valnomex.service.timeline;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;

@JsonAutoDetect
public class PutCalendarTimeTriggeredEventResponse extends PlatformResponse {

    public String eventId;

    public String getEventId() {
        return eventId;
    }

	public String googleId;

    public String getGoogleId() {
        return googleId;
    }



	/**
	 * Shared by every instance and used only by toString.
	 */
	private static final ObjectMapper mapper = new ObjectMapper();



    @Override
    public boolean equals(Object o) {
        // Any instance of this class or a subclass can match; super.equals is never consulted.
        if (o == null || !(o instanceof PutCalendarTimeTriggeredEventResponse)) return false;
        PutCalendarTimeTriggeredEventResponse other = ((PutCalendarTimeTriggeredEventResponse) o);
        if (other == null) return false;

       // For each field, both null or both equal strings count as a match. For example, eventId
       // null on both sides and googleId equal on both sides gives true.
       boolean case0 = false;
        boolean case1 = (eventId != null);
        boolean case2 = (other.eventId != null);

        if ((!case1 && !case2)
            || (case1 && case2 && (eventId.equals(other.eventId)))) {
            case0 = true;
        }

        boolean case3 = false;
        boolean case4 = (googleId != null);
        boolean case5 = (other.googleId != null);

        if ((!case4 && !case5)
            || (case4 && case5 && (googleId.equals(other.googleId)))) {
            case3 = true;
        }


        // True only when eventId and googleId both match.
        return (
            case0
            && case3
		);
    }

    @Override
    public String toString() {
        String repr = "";
        try {
            // Exceptions from serialization are caught and discarded, so repr keeps its initial
            // value.
            repr += mapper.writeValueAsString(this);
        }
        catch (Exception e) { }
        return repr ;
    }

    /**
     * The hash leaves out the inherited action field, which equals does not compare.
     */
    @Override
    public int hashCode() {
        // With both fields null, the result is 31 * (31 * 1 + 0) + 0 = 961.
        return Arrays.hashCode(
            new Object[] {

        eventId,
    googleId
            }
        );
    }



}
