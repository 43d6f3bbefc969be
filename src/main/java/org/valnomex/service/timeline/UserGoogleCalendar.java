/*
 * Records one user's calendar link as a JSON-serializable value object holding a calendar id, a
 * timestamp, and an access token paired with a refresh token. equals and hashCode both use all
 * five fields in the same order, so a new token alone makes a record a different value with a
 * different hash. toString writes every public field as JSON through a static mapper shared by all
 * instances.
 */
package org.valnomex.service.timeline;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class UserGoogleCalendar{

    public String userId;
    public String calendarId;
    /**
     * Boxed Long, so an unset timestamp stays null and in equals matches only another null
     * timestamp.
     */
    public Long timestamp;

    public String authToken;
    public String refreshToken;

    /**
     * Shared by every instance and never configured here, so toString uses Jackson's defaults.
     */
    private static final ObjectMapper mapper = new ObjectMapper();

    public String getUserId(){
        return userId;
    }

    public String getCalendarId() {
        return calendarId;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * Compares userId, calendarId, timestamp, authToken and refreshToken in turn, stopping at the
     * first pair where only one side is null or where the values differ; for example, two records
     * that differ only in authToken are unequal.
     */
    public boolean equals(Object obj) {
        boolean isEqual = false;

        // instanceof admits subclasses too, and only these five fields are compared.
        if (obj != null && obj instanceof UserGoogleCalendar) {
            UserGoogleCalendar userGoogleCalendar = (UserGoogleCalendar)obj;

            if (userGoogleCalendar != null) {
                boolean isSet1 = this.userId != null;
                boolean isSet2 = userGoogleCalendar.userId != null;

                // && binds tighter than ||, so each test reads as (both null) || (both set &&
                // equal).
                if (isSet1 == false && isSet2 == false || isSet1 != false && isSet2 != false && ((this.userId).equals(userGoogleCalendar.userId))) {
                    isSet1 = this.calendarId != null;
                    isSet2 = userGoogleCalendar.calendarId != null;

                    if (isSet1 == false && isSet2 == false || isSet1 != false && isSet2 != false && ((this.calendarId).equals(userGoogleCalendar.calendarId))) {
                        isSet1 = this.timestamp != null;
                        isSet2 = userGoogleCalendar.timestamp != null;

                        if (isSet1 == false && isSet2 == false || isSet1 != false && isSet2 != false && ((this.timestamp).equals(userGoogleCalendar.timestamp))) {
                            isSet1 = this.authToken != null;
                            isSet2 = userGoogleCalendar.authToken != null;

                            if (isSet1 == false && isSet2 == false || isSet1 != false && isSet2 != false && ((this.authToken).equals(userGoogleCalendar.authToken))) {
                                isSet1 = this.refreshToken != null;
                                isSet2 = userGoogleCalendar.refreshToken != null;

                                if (isSet1 == false && isSet2 == false || isSet1 != false && isSet2 != false && ((this.refreshToken).equals(userGoogleCalendar.refreshToken))) {
                                    isEqual = true;
                                }
                            }
                        }
                    }
                }
            }
        }

        return isEqual;
    }

    /**
     * Returns the JSON of all five fields, or the empty string if serialization throws.
     */
    public String toString() {
        // Convert value object to a string
        String jsonified = "";
        try {
            jsonified = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }

        return jsonified;
    }

    /**
     * Hashes the same five fields, in the same order, that equals checks; since every field is
     * public, reassigning one while the object sits in a hash-based collection changes its hash,
     * and lookups then miss it.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{
                this.userId,
                this.calendarId,
                this.timestamp,
                this.authToken,
                this.refreshToken
        });
    }
}
