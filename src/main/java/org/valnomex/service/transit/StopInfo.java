/*
 * Describes one transit stop: agency, position, id, description, name and the route ids serving
 * it, kept in public fields for Jackson binding. equals walks all six fields in declaration order
 * and stops at the first difference. The position is compared through GpsData.equalFields and the
 * rest with equals, and a null on both sides counts as a match. hashCode covers the same six
 * fields, and toString writes the stop as JSON using the class-wide mapper.
 */
package org.valnomex.service.transit;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.GpsData;

@JsonAutoDetect
public class StopInfo {
    private final static ObjectMapper mapper = new ObjectMapper();


    public String agencyName;

    /**
     * GPS data
     */
    public GpsData gps;

    /**
     * Stop id
     */
    public String stopId;

    public String stopDescription;

    public String stopName;

    /**
     * Compared with List.equals, so the same routes listed in a different order make two stops
     * unequal.
     */
    public List<String> busRoutes;

    public StopInfo() {
    }


    public String getAgencyName() {
        return agencyName;
    }

    public GpsData getGps() {
        return gps;
    }

    public String getStopId() {
        return stopId;
    }

    public String getStopDescription() {
        return stopDescription;
    }

    public String getStopName() {
        return stopName;
    }

    public List<String> getBusRoutes() {
        return busRoutes;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (none(o) || !(o instanceof StopInfo)) {
            return false;
        }
        final StopInfo _that = (StopInfo) o;


        if (this != _that) {
            if (none(_that)) {
                return false;
            }
            // For example, agencyName null on both sides moves on to the next check, while null
            // against a value returns false.
            if ((this.agencyName != null || _that.agencyName != null) && (this.agencyName == null || _that.agencyName == null || !this.agencyName.equals(_that.agencyName))) {
                return false;
            }

            // Position is compared with equalFields rather than equals; both null passes, and one
            // null fails.
            if ((this.gps != null || _that.gps != null) && (this.gps == null || _that.gps == null || !this.gps.equalFields(_that.gps))) {
                return false;
            }


            if ((this.stopId != null || _that.stopId != null) && (this.stopId == null || _that.stopId == null || !this.stopId.equals(_that.stopId))) {
                return false;
            }
            if ((this.stopDescription != null || _that.stopDescription != null) && (this.stopDescription == null || _that.stopDescription == null || !this.stopDescription.equals(_that.stopDescription))) {
                return false;
            }
            if ((this.stopName != null || _that.stopName != null) && (this.stopName == null || _that.stopName == null || !this.stopName.equals(_that.stopName))) {
                return false;
            }
            if ((this.busRoutes != null || _that.busRoutes != null) && (this.busRoutes == null || _that.busRoutes == null || !this.busRoutes.equals(_that.busRoutes))) {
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
            // On any exception s stays empty, so callers get an empty string rather than an error.
            s = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }

        return s;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the six fields in order as 31 times the running hash plus each
        // element's hash, with a null field adding 0.
        return Arrays.hashCode(new Object[]{ agencyName, gps, stopId, stopDescription, stopName, busRoutes });
    }
}
