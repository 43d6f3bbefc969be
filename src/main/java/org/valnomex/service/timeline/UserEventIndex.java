/*
 * Pairs a user id with an event id as a small value object that is compared, hashed and printed as
 * JSON over exactly those two fields.
 */
package org.valnomex.service.timeline;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class UserEventIndex {

    public String userId;
    public String eventId;

    private static final ObjectMapper mapper = new ObjectMapper();

    public String getUserId() {
        return userId;
    }

    public String getEventId() {
        return eventId;
    }

    /**
     * Matches when userId, then eventId, is either null on both sides or non-null and equal on
     * both; the first field that fails leaves the result false.
     */
    public boolean equals(Object obj) {
        boolean isEqual = false;

        if (obj != null && obj instanceof UserEventIndex) {
            UserEventIndex userEventIndex = (UserEventIndex)obj;

            if (userEventIndex != null) {
                boolean isSet1 = this.userId != null;
                boolean isSet2 = userEventIndex.userId != null;

                if (isSet1 == false && isSet2 == false || isSet1 != false && isSet2 != false && ((this.userId).equals(userEventIndex.userId))) {
                    isSet1 = this.eventId != null;
                    isSet2 = userEventIndex.eventId != null;

                    if (isSet1 == false && isSet2 == false || isSet1 != false && isSet2 != false && ((this.eventId).equals(userEventIndex.eventId))) {
                        isEqual = true;
                    }
                }
            }
        }

        return isEqual;
    }

    /**
     * Returns the two-field JSON form, or the empty string if Jackson throws, since the exception
     * is swallowed.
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
     * Folds userId then eventId with Arrays.hashCode, counting null as 0: with both null the
     * result is 31*(31*1+0)+0 = 961.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{
                this.userId,
                this.eventId,
        });
    }
}
