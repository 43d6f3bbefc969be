/*
 * Carries the two coordinates of a direct-route request, origin and destination, as public
 * Jackson-bound fields. equals compares each coordinate with GpsData.equalFields and treats null
 * on both sides as a match. hashCode mixes the two coordinates, and toString writes the request as
 * JSON, falling back to an empty string if serialization fails.
 */
package org.valnomex.service.transit;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.GpsData;

@JsonAutoDetect
public class TransitGetDirectRouteInput {
    private final static ObjectMapper mapper = new ObjectMapper();


    /**
     * Coordinates to get directions from
     */
    public GpsData from;

    /**
     * Coordinates to get directions to
     */
    public GpsData to;

    public TransitGetDirectRouteInput() {
    }


    public GpsData getFrom() {
        return from;
    }

    public GpsData getTo() {
        return to;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (none(o) || !(o instanceof TransitGetDirectRouteInput)) {
            return false;
        }
        final TransitGetDirectRouteInput _that = (TransitGetDirectRouteInput) o;


        if (this != _that) {
            if (none(_that)) {
                return false;
            }

            // Origin is checked before destination, so swapping from and to gives an unequal input
            // unless both points match.
            if ((this.from != null || _that.from != null) && (this.from == null || _that.from == null || !this.from.equalFields(_that.from))) {
                return false;
            }

            if ((this.to != null || _that.to != null) && (this.to == null || _that.to == null || !this.to.equalFields(_that.to))) {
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
            // An exception here leaves s as the empty string.
            s = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }

        return s;
    }

    @Override
    public int hashCode() {
        // Element order matters, so swapping from and to generally changes the hash.
        return Arrays.hashCode(new Object[]{ from, to });
    }
}
