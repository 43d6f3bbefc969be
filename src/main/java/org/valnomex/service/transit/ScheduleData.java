/*
 * Describes one departure: a Time, a headsign and a trip id, bound to JSON through Jackson. equals
 * compares the time with Time.isSameTime and the strings by value. hashCode mixes the same three
 * fields, and toString serializes the object with the class-wide mapper.
 */
package org.valnomex.service.transit;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class ScheduleData {
    private final static ObjectMapper mapper = new ObjectMapper();


    public Time time;

    public String headsign;

    /**
     * Trip id
     */
    public String tripId;

    public ScheduleData() {
    }


    public Time getTime() {
        return time;
    }

    public String getHeadsign() {
        return headsign;
    }

    public String getTripId() {
        return tripId;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (none(o) || !(o instanceof ScheduleData)) {
            return false;
        }
        final ScheduleData _that = (ScheduleData) o;


        if (this != _that) {
            if (none(_that)) {
                return false;
            }

            // isSameTime compares hour, minute and second one by one; two entries whose times are
            // both null pass this step, while a null time against a set one fails.
            if ((this.time != null || _that.time != null) && (this.time == null || _that.time == null || !this.time.isSameTime(_that.time))) {
                return false;
            }


            if ((this.headsign != null || _that.headsign != null) && (this.headsign == null || _that.headsign == null || !this.headsign.equals(_that.headsign))) {
                return false;
            }
            if ((this.tripId != null || _that.tripId != null) && (this.tripId == null || _that.tripId == null || !this.tripId.equals(_that.tripId))) {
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
            // On any exception the method returns the empty string.
            s = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }

        return s;
    }

    @Override
    public int hashCode() {
        // Time.hashCode hashes the same three parts that isSameTime compares, so equal entries
        // produce equal hashes.
        return Arrays.hashCode(new Object[]{ time, headsign, tripId });
    }
}
