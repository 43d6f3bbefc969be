/*
 * Stores a sunrise and a sunset time as Long values together with the day and year they were
 * stored and a timezone string. Every field is a boxed number or a String, so equality is a
 * null-aware equals on each of the five fields. hashCode folds the same five fields in declaration
 * order, and toString writes JSON through a mapper shared by all instances.
 */
package org.valnomex.service.weather;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Cached sunrise and sunset times with the day and year they were stored
 */
@JsonAutoDetect 
public class WeatherSunCache {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public WeatherSunCache() {}

    /**
     * Each field holds an immutable Long, Integer or String, so this reference copy yields a clone
     * that later field changes on the original cannot affect.
     */
    private WeatherSunCache(WeatherSunCache other) {
        this.sunriseTime = other.sunriseTime;
        this.sunsetTime = other.sunsetTime;
        this.dayStored = other.dayStored;
        this.yearStored = other.yearStored;
        this.timezone = other.timezone;
    }

    @Override
    public Object clone() {
        return new WeatherSunCache(this);
    }


    /**
     * Boxed so an unset time stays null instead of 0; equals treats two null times as equal.
     */
    public Long sunriseTime;
    public Long sunsetTime;
    public Integer dayStored;
    public Integer yearStored;
    public String timezone;

    public Long getSunriseTime() {
        return sunriseTime;
    }

    public Long getSunsetTime() {
        return sunsetTime;
    }

    public Integer getDayStored() {
        return dayStored;
    }

    public Integer getYearStored() {
        return yearStored;
    }

    public String getTimezone() {
        return timezone;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (other instanceof WeatherSunCache) {
            WeatherSunCache otherMyType = (WeatherSunCache) other;
            if (this == otherMyType) {
                return true;
            } else if (otherMyType == null) {
                return false;
            }

            // For each field, two nulls match, exactly one null fails, and equals runs only when
            // both values are present.
            if (this.sunriseTime != null || otherMyType.sunriseTime != null) {
                if (this.sunriseTime != null && otherMyType.sunriseTime == null) {
                    return false;
                } else if (otherMyType.sunriseTime != null && this.sunriseTime == null) {
                    return false;
                }

                // Long.equals returns false for any argument that is not a Long, so this only
                // matches another Long holding the same value.
                if (!sunriseTime.equals(otherMyType.sunriseTime)) {
                    return false;
                }
            }

            if (this.sunsetTime != null || otherMyType.sunsetTime != null) {
                if (this.sunsetTime != null && otherMyType.sunsetTime == null) {
                    return false;
                } else if (otherMyType.sunsetTime != null && this.sunsetTime == null) {
                    return false;
                }

                if (!sunsetTime.equals(otherMyType.sunsetTime)) {
                    return false;
                }
            }

            if (this.dayStored != null || otherMyType.dayStored != null) {
                if (this.dayStored != null && otherMyType.dayStored == null) {
                    return false;
                } else if (otherMyType.dayStored != null && this.dayStored == null) {
                    return false;
                }

                // Day and year are compared separately, so both must match for two cache entries
                // to be equal.
                if (!dayStored.equals(otherMyType.dayStored)) {
                    return false;
                }
            }

            if (this.yearStored != null || otherMyType.yearStored != null) {
                if (this.yearStored != null && otherMyType.yearStored == null) {
                    return false;
                } else if (otherMyType.yearStored != null && this.yearStored == null) {
                    return false;
                }

                if (!yearStored.equals(otherMyType.yearStored)) {
                    return false;
                }
            }

            if (this.timezone != null || otherMyType.timezone != null) {
                if (this.timezone != null && otherMyType.timezone == null) {
                    return false;
                } else if (otherMyType.timezone != null && this.timezone == null) {
                    return false;
                }

                // Timezone strings are compared exactly, with no normalisation of case or aliases.
                if (!timezone.equals(otherMyType.timezone)) {
                    return false;
                }
            }

            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example with sunriseTime 5, sunsetTime 7 and the rest null: 1 gives 31+5 = 36, then
        // 36*31+7 = 1123, then three nulls give 34813, 1079203 and 33455293.
        return Arrays.hashCode(new Object[] { sunriseTime, sunsetTime, dayStored, yearStored, timezone });
    }

    @Override
    public String toString() {
        try {
            // Any exception while writing JSON is swallowed and an empty string is returned.
            return mapper.writeValueAsString(this);
        }
        catch (Exception e) {
            return "";
        }
    }

}
