/*
 * Holds four nullable values for a calendar event: the strings googleId, calendarId and eventId,
 * plus a Long timestamp. All fields are public for Jackson auto-detection. equals and hashCode
 * cover all four fields, and toString serializes the object to JSON with one mapper kept for the
 * whole class.
 */
package org.valnomex.service.timeline;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class GoogleCalendarEventClassic {

    public String googleId;

    public String getGoogleId() {
        return googleId;
    }

	public String calendarId;

    public String getCalendarId() {
        return calendarId;
    }

	public String eventId;

    public String getEventId() {
        return eventId;
    }

	public Long timestamp;

    public Long getTimestamp() {
        return timestamp;
    }



	/**
	 * One mapper for every instance, used only in toString.
	 */
	private static final ObjectMapper mapper = new ObjectMapper();



    @Override
    public boolean equals(Object o) {
        // Only this type and its subclasses can match, so a GoogleCalendarEvent with the same
        // googleId, eventId and timestamp is never equal to an instance of this class.
        if (o == null || !(o instanceof GoogleCalendarEventClassic)) return false;
        GoogleCalendarEventClassic other = ((GoogleCalendarEventClassic) o);
        if (other == null) return false;

       // Each field passes when both values are null, or when both are set and equal by String or
       // Long equals; one null side fails the field and so fails the whole comparison.
       boolean case0 = false;
        boolean case1 = (googleId != null);
        boolean case2 = (other.googleId != null);

        if ((!case1 && !case2)
            || (case1 && case2 && (googleId.equals(other.googleId)))) {
            case0 = true;
        }

        boolean case3 = false;
        boolean case4 = (calendarId != null);
        boolean case5 = (other.calendarId != null);

        if ((!case4 && !case5)
            || (case4 && case5 && (calendarId.equals(other.calendarId)))) {
            case3 = true;
        }

        boolean case6 = false;
        boolean case7 = (eventId != null);
        boolean case8 = (other.eventId != null);

        if ((!case7 && !case8)
            || (case7 && case8 && (eventId.equals(other.eventId)))) {
            case6 = true;
        }

        boolean case9 = false;
        boolean case10 = (timestamp != null);
        boolean case11 = (other.timestamp != null);

        if ((!case10 && !case11)
            || (case10 && case11 && (timestamp.equals(other.timestamp)))) {
            case9 = true;
        }


        // True only when googleId, calendarId, eventId and timestamp all pass.
        return (
            case0
            && case3
            && case6
            && case9
		);
    }

    @Override
    public String toString() {
        // A serialization failure is caught and ignored, leaving repr at its initial value.
        String repr = "";
        try {
            repr += mapper.writeValueAsString(this);
        }
        catch (Exception e) { }
        return repr ;
    }

    @Override
    public int hashCode() {
        // Folds the four fields, in the order listed, into one value with Arrays.hashCode; null
        // fields contribute 0.
        return Arrays.hashCode(
            new Object[] {

        googleId,
    calendarId,
    eventId,
    timestamp
            }
        );
    }



}
