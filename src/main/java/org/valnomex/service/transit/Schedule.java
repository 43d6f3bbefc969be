/*
 * Groups a route's id and name with a list of ScheduleData entries into a JSON-bound record whose
 * public fields are filled directly or by Jackson. equals and hashCode cover the same three
 * fields. Two schedules are equal only when their times lists hold equal entries in the same order
 * and both strings match or are both null. toString writes the whole tree as JSON, nested entries
 * included.
 */
package org.valnomex.service.transit;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class Schedule {
    private final static ObjectMapper mapper = new ObjectMapper();


    public List<ScheduleData> times;

    /**
     * Route name
     */
    public String routeName;

    /**
     * Route id
     */
    public String routeId;

    public Schedule() {
    }


    public List<ScheduleData> getTimes() {
        return times;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getRouteId() {
        return routeId;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (none(o) || !(o instanceof Schedule)) {
            return false;
        }
        final Schedule _that = (Schedule) o;


        if (this != _that) {
            if (none(_that)) {
                return false;
            }
            // List.equals calls ScheduleData.equals on each pair of entries, so each entry's time
            // is matched by hour, minute and second.
            if ((this.times != null || _that.times != null) && (this.times == null || _that.times == null || !this.times.equals(_that.times))) {
                return false;
            }
            if ((this.routeName != null || _that.routeName != null) && (this.routeName == null || _that.routeName == null || !this.routeName.equals(_that.routeName))) {
                return false;
            }
            if ((this.routeId != null || _that.routeId != null) && (this.routeId == null || _that.routeId == null || !this.routeId.equals(_that.routeId))) {
                return false;
            }
        }
        return true;
    }

    private <T> boolean none(T o) {
        return o == null;
    }

    @Override
    public String toString() {
        String s = "";


        try {
            // Any serialization failure yields an empty string rather than an exception.
            s = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }

        return s;
    }

    @Override
    public int hashCode() {
        // A null field adds 0 to the hash, which fits equals treating two nulls as a match.
        return Arrays.hashCode(new Object[]{ times, routeName, routeId });
    }
}
