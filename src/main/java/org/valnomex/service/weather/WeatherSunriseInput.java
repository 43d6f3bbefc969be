/*
 * Describes a sunrise request by location string, date range and GPS data, the same location
 * fields WeatherStatusInput carries but without a detail level. Equality checks each field with
 * null-aware logic, delegating date ranges to sameFieldsAs and GPS data to equalFields. hashCode
 * covers the same three fields, and toString renders JSON through a shared mapper.
 */
package org.valnomex.service.weather;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.GpsData;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Weather sunrise input
 */
@JsonAutoDetect 
public class WeatherSunriseInput {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public WeatherSunriseInput() {}

    /**
     * Shallow copy: the clone shares the DateRange and GpsData objects with the original.
     */
    private WeatherSunriseInput(WeatherSunriseInput other) {
        this.location = other.location;
        this.dateRange = other.dateRange;
        this.gps = other.gps;
    }

    @Override
    public Object clone() {
        return new WeatherSunriseInput(this);
    }


    public String location;
    public DateRange dateRange;
    public GpsData gps;

    public String getLocation() {
        return location;
    }

    public DateRange getDateRange() {
        return dateRange;
    }

    public GpsData getGps() {
        return gps;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (other instanceof WeatherSunriseInput) {
            WeatherSunriseInput otherMyType = (WeatherSunriseInput) other;
            if (this == otherMyType) {
                return true;
            } else if (otherMyType == null) {
                return false;
            }

            // Two nulls match, one null fails, and the value comparison runs only when both
            // locations are set; the same pattern repeats for each field.
            if (this.location != null || otherMyType.location != null) {
                if (this.location != null && otherMyType.location == null) {
                    return false;
                } else if (otherMyType.location != null && this.location == null) {
                    return false;
                }

                if (!location.equals(otherMyType.location)) {
                    return false;
                }
            }

            if (this.dateRange != null || otherMyType.dateRange != null) {
                if (this.dateRange != null && otherMyType.dateRange == null) {
                    return false;
                } else if (otherMyType.dateRange != null && this.dateRange == null) {
                    return false;
                }

                if (!dateRange.sameFieldsAs(otherMyType.dateRange)) {
                    return false;
                }
            }

            if (this.gps != null || otherMyType.gps != null) {
                if (this.gps != null && otherMyType.gps == null) {
                    return false;
                } else if (otherMyType.gps != null && this.gps == null) {
                    return false;
                }

                // GPS data is compared with its equalFields method rather than equals.
                if (!gps.equalFields(otherMyType.gps)) {
                    return false;
                }
            }

            return true;
        }
        return false;
    }


    @Override
    public int hashCode() {
        // Example with only location "x" set, whose String hash is 120: start 1 gives 31+120 =
        // 151, then two nulls give 4681 and 145111.
        return Arrays.hashCode(new Object[] { location, dateRange, gps });
    }

    @Override
    public String toString() {
        try {
            // Falls back to an empty string if serialization throws.
            return mapper.writeValueAsString(this);
        }
        catch (Exception e) {
            return "";
        }
    }

}
