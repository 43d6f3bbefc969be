/*
 * Holds four nullable values for a calendar event: the strings userCalendarKey, googleId and
 * eventId, plus a Long timestamp. Jackson reads and writes the public fields through
 * auto-detection. equals and hashCode both use all four fields, and toString renders the object as
 * JSON with a shared mapper.
 */
package org.valnomex.service.timeline;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class GoogleCalendarEvent {

    public String userCalendarKey;

    public String getUserCalendarKey() {
        return userCalendarKey;
    }

	public String googleId;

    public String getGoogleId() {
        return googleId;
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
	 * Shared by all instances and used only to build the toString output.
	 */
	private static final ObjectMapper mapper = new ObjectMapper();



    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof GoogleCalendarEvent)) return false;
        GoogleCalendarEvent other = ((GoogleCalendarEvent) o);
        if (other == null) return false;

       // A field matches when both sides are null, or when both are set and String or Long equals
       // accepts them. A null on one side only fails that field, so a null googleId never matches
       // a set one.
       boolean case0 = false;
        boolean case1 = (userCalendarKey != null);
        boolean case2 = (other.userCalendarKey != null);

        if ((!case1 && !case2)
            || (case1 && case2 && (userCalendarKey.equals(other.userCalendarKey)))) {
            case0 = true;
        }

        boolean case3 = false;
        boolean case4 = (googleId != null);
        boolean case5 = (other.googleId != null);

        if ((!case4 && !case5)
            || (case4 && case5 && (googleId.equals(other.googleId)))) {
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


        // Equal only when all four field checks pass.
        return (
            case0
            && case3
            && case6
            && case9
		);
    }

    @Override
    public String toString() {
        // Any serialization exception is swallowed, and the initial repr value is returned.
        String repr = "";
        try {
            repr += mapper.writeValueAsString(this);
        }
        catch (Exception e) { }
        return repr ;
    }

    @Override
    public int hashCode() {
        // Hashes the four fields equals compares, in field order. Because the order matters,
        // swapping the values of googleId and eventId generally changes the hash even though the
        // same strings are present.
        return Arrays.hashCode(
            new Object[] {

        userCalendarKey,
    googleId,
    eventId,
    timestamp
            }
        );
    }



}
