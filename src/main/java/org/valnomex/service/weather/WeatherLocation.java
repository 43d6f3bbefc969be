/*
 * Holds a place as a city, a state and a GpsData position, in public fields that Jackson can bind
 * and write. equals screens identity, null and type, then fieldsEqual compares the two strings
 * exactly and the position through GpsData.equalFields. hashCode combines the three values' own
 * hashes. clone copies references, so copies share one GpsData object.
 */
package org.valnomex.service.weather;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.GpsData;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class WeatherLocation {

    /**
     * One static mapper for every instance, used only by toString.
     */
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * city and state are compared with String.equals, which is case-sensitive: "Austin" does not
     * match "austin".
     */
    public String city;
    public String state;
    public GpsData gps;

    /*
     * Default Constructor
     */
    public WeatherLocation() {
    }

    @Override
    public Object clone() {
        return new WeatherLocation(this);
    }

    private WeatherLocation(final WeatherLocation orig) {
            this.city = orig.city;
            this.state = orig.state;
            // gps is shared, not duplicated, so changing the position through the copy's GpsData
            // also changes what the original sees.
            this.gps = orig.gps;
    }

    public String getCity() {                          return city;                            }
    public String getState() {                        return state;                          }
    public GpsData getGps() {                         return gps;                            }

    @Override
    public boolean equals(final Object obj) {
        // Same reference gives true, null or another type gives false, and every other case goes
        // to fieldsEqual.
        return this == obj ? (true)
                             : obj == null ? (false)
                                               : !(obj instanceof WeatherLocation)? (false)
                                                                                   : fieldsEqual((WeatherLocation)
                                                                                   obj);

    }

    /**
     * Public and final; a null argument yields false.
     */
    public final boolean fieldsEqual(final WeatherLocation other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            if (!(city == null && other.city == null)) {
                if (city != null && other.city == null) {
                    return false;
                } else if (other.city != null && city == null) {
                    return false;
                } else if (!city.equals(other.city)) {
                    return false;
                }
            }
            if (!(state == null && other.state == null)) {
                if (state != null && other.state == null) {
                    return false;
                } else if (other.state != null && state == null) {
                    return false;
                } else if (!state.equals(other.state)) {
                    return false;
                }
            }
            // The position passes when both sides lack it, fails when only one has it, and
            // otherwise is decided by GpsData.equalFields, which is called only with a non-null
            // argument.
            if (!(gps == null && other.gps == null)) {
                if (gps != null && other.gps == null) {
                    return false;
                } else if (other.gps != null && gps == null) {
                    return false;
                } else if (!gps.equalFields(other.gps)) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds city, state and gps in that order, starting from 1 with null
        // adding 0. All three null gives 29791.
        return Arrays.hashCode(new Object[] {
                                city,
                                state,
                                gps
        });
    }

    @Override
   public String toString() {
        String result = "";
        try {
            // Writes the location, including its nested GpsData, as JSON; any exception leaves
            // this empty string as the result.
            result = mapper.writeValueAsString(this);
        } catch (Exception ex) {
        }
        return result;
    }
}
