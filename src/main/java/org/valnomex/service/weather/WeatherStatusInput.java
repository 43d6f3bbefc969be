/*
 * Carries a weather status request as a location string, a date range, GPS data and a detail
 * level. Each value is exposed both as a public field and through a getter, so Jackson can bind
 * it. Equality goes field by field: two nulls match, and non-null date ranges and GPS data are
 * handed to their own comparison methods. hashCode mixes the same four fields in a fixed order,
 * and toString renders the object as JSON through one mapper shared by every instance.
 */
package org.valnomex.service.weather;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.GpsData;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Used as input to Weather
 */
@JsonAutoDetect 
public class WeatherStatusInput {

    /**
     * Static, so all instances share this one mapper; toString is its only user here.
     */
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public WeatherStatusInput() {}

    /**
     * Copies references, not objects: a clone shares the same DateRange and GpsData instances, so
     * changing one of them through the clone also changes the original.
     */
    private WeatherStatusInput(WeatherStatusInput other) {
        this.location = other.location;
        this.dateRange = other.dateRange;
        this.gps = other.gps;
        this.queryType = other.queryType;
    }

    @Override
    public Object clone() {
        return new WeatherStatusInput(this);
    }


    public String location;
    public DateRange dateRange;
    public GpsData gps;
    public DetailLevel queryType;

    public String getLocation() {
        return location;
    }

    public DateRange getDateRange() {
        return dateRange;
    }

    public GpsData getGps() {
        return gps;
    }

    public DetailLevel getQueryType() {
        return queryType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (other instanceof WeatherStatusInput) {
            WeatherStatusInput otherMyType = (WeatherStatusInput) other;
            if (this == otherMyType) {
                return true;
            } else if (otherMyType == null) {
                return false;
            }

            // Every field uses the same pattern. Two nulls match and exactly one null fails. Only
            // when both are set does the value comparison run, so the comparison never
            // dereferences null.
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

                // Date ranges are compared with sameFieldsAs rather than equals.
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

                if (!gps.equalFields(otherMyType.gps)) {
                    return false;
                }
            }

            if (this.queryType != null || otherMyType.queryType != null) {
                if (this.queryType != null && otherMyType.queryType == null) {
                    return false;
                } else if (otherMyType.queryType != null && this.queryType == null) {
                    return false;
                }

                if (!queryType.equals(otherMyType.queryType)) {
                    return false;
                }
            }

            return true;
        }
        return false;
    }


    @Override
    public int hashCode() {
        // Arrays.hashCode starts from 1 and folds each element as 31 times the running value plus
        // the element's hash, counting null as 0. An input with all four fields null therefore
        // hashes to 31^4 = 923521. Reordering the array changes every hash.
        return Arrays.hashCode(new Object[] { location, dateRange, gps, queryType });
    }

    @Override
    public String toString() {
        try {
            // If serialization throws, the exception is swallowed and an empty string is returned,
            // so toString never fails.
            return mapper.writeValueAsString(this);
        }
        catch (Exception e) {
            return "";
        }
    }

}
