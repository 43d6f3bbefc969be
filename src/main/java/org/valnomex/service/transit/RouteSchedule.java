/*
 * Holds one route's id together with a list of numeric schedule values, as a plain Jackson-bound
 * carrier with public fields and getters. Equality and hashing both cover the same two fields, and
 * toString renders the object as JSON through one ObjectMapper shared by all instances.
 */
package org.valnomex.service.transit;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class RouteSchedule {
    /**
     * Static and shared by every instance; toString is the only place it is used.
     */
    private final static ObjectMapper mapper = new ObjectMapper();


    /**
     * Route id
     */
    public String route;

    public List<Double> schedule;

    public RouteSchedule() {
    }


    public String getRoute() {
        return route;
    }

    public List<Double> getSchedule() {
        return schedule;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (none(o) || !(o instanceof RouteSchedule)) {
            return false;
        }
        final RouteSchedule _that = (RouteSchedule) o;


        if (this != _that) {
            if (none(_that)) {
                return false;
            }
            // Null-safe field check: if both values are null the step is skipped, if only one is
            // null or the values differ equals returns false; the schedule lists below must match
            // element by element and in the same order.
            if ((this.route != null || _that.route != null) && (this.route == null || _that.route == null || !this.route.equals(_that.route))) {
                return false;
            }
            if ((this.schedule != null || _that.schedule != null) && (this.schedule == null || _that.schedule == null || !this.schedule.equals(_that.schedule))) {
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
            // If writing throws, the exception is swallowed and the empty string set above is
            // returned.
            s = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }

        return s;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{ route, schedule });
    }
}
