/*
 * Records one stop along a route: stop id and name, arrival time and the stop's place in the
 * sequence. The class is a Jackson-bound carrier. equals compares the strings and the sequence
 * number by value and the arrival time through Time.isSameTime. hashCode combines the same four
 * fields, and toString emits JSON, or an empty string when writing fails.
 */
package org.valnomex.service.transit;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class StopRouteInfo {
    private final static ObjectMapper mapper = new ObjectMapper();


    /**
     * Stop ID
     */
    public String stopId;

    /**
     * Stop name
     */
    public String stopName;

    /**
     * Time of Arrival
     */
    public Time arrivalTime;

    /**
     * Boxed, so it may be null; equals treats two nulls as a match and otherwise uses
     * Integer.equals, so sequence 3 matches 3 whatever the instance.
     */
    public Integer stopSequence;

    public StopRouteInfo() {
    }


    public String getStopId() {
        return stopId;
    }

    public Time getArrivalTime() {
        return arrivalTime;
    }

    public String getStopName() {
        return stopName;
    }

    public Integer getStopSequence() {
        return stopSequence;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (none(o) || !(o instanceof StopRouteInfo)) {
            return false;
        }
        final StopRouteInfo _that = (StopRouteInfo) o;


        if (this != _that) {
            if (none(_that)) {
                return false;
            }
            if ((this.stopId != null || _that.stopId != null) && (this.stopId == null || _that.stopId == null || !this.stopId.equals(_that.stopId))) {
                return false;
            }

            // Arrival times match when hour, minute and second each agree or are null on both
            // sides; for example 8:15:null equals 8:15:null but not 8:15:0.
            if ((this.arrivalTime != null || _that.arrivalTime != null) && (this.arrivalTime == null || _that.arrivalTime == null || !this.arrivalTime.isSameTime(_that.arrivalTime))) {
                return false;
            }

            if ((this.stopName != null || _that.stopName != null) && (this.stopName == null || _that.stopName == null || !this.stopName.equals(_that.stopName))) {
                return false;
            }

            if ((this.stopSequence != null || _that.stopSequence != null) && (this.stopSequence == null || _that.stopSequence == null || !this.stopSequence.equals(_that.stopSequence))) {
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
            // If writing fails, the empty string is returned instead of JSON.
            s = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }

        return s;
    }

    @Override
    public int hashCode() {
        // The elements are listed in a different order from the checks in equals, but they cover
        // the same fields, which is all that hash consistency needs.
        return Arrays.hashCode(new Object[]{ stopId, arrivalTime, stopName, stopSequence });
    }
}
