/*
 * Response carrying a list of calendar descriptions on top of the state inherited from
 * PlatformResponse, with JSON output through toString.
 */
package org.valnomex.service.timeline;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;

@JsonAutoDetect
public class GetCalendarsResponse extends PlatformResponse {
    private static final ObjectMapper mapper = new ObjectMapper();

    public List<CalendarInfo> calendars;

    public List<CalendarInfo> getCalendars() {
        return calendars;
    }

    /**
     * Compares only the calendars list, using List.equals, so both order and each element's equals
     * matter. Inherited state plays no part, and two null lists count as equal.
     */
    @Override public boolean equals(Object obj) {
        if (obj != null && obj instanceof GetCalendarsResponse) {
            GetCalendarsResponse obj1 = (GetCalendarsResponse)obj;
            if (obj1 == null) return false;

            boolean thisCalendars        = calendars      != null;
            boolean obj1Calendars        = obj1.calendars  != null;
            boolean calendarsEqual       = ((thisCalendars && obj1Calendars && calendars.equals(obj1.calendars))
                    || (!thisCalendars && !obj1Calendars));
            
            return (calendarsEqual);
        } else {
            return false;
        }
    }

    /**
     * Returns an empty string if serialization throws.
     */
    @Override public String toString() {
        String json = "";
        try {
            json = mapper.writeValueAsString(this);
        } catch (Exception e) {
            
        }
        return json;
    }

    /**
     * Hashes the same single field that equals compares.
     */
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[]{
            calendars
        });
    }
}
