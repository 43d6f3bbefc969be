/*
 * Pairs a WeatherSummary with the day and year it was stored and a timezone string. Equality
 * compares the summary through WeatherSummary.contentEquals and the three plain fields with
 * equals, treating two nulls as equal. hashCode and toString use the same four fields, and
 * toString goes through a mapper shared by every instance.
 */
package org.valnomex.service.weather;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Cached weather summary with the day and year it was stored
 */
@JsonAutoDetect 
public class WeatherSummaryCache {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public WeatherSummaryCache() {}

    /**
     * Only the reference to summary is copied, so the clone and the original point at one
     * WeatherSummary. The Integer and String fields are immutable, so sharing them lets neither
     * copy affect the other.
     */
    private WeatherSummaryCache(WeatherSummaryCache other) {
        this.summary = other.summary;
        this.dayStored = other.dayStored;
        this.yearStored = other.yearStored;
        this.timezone = other.timezone;
    }

    @Override
    public Object clone() {
        return new WeatherSummaryCache(this);
    }


    public WeatherSummary summary;
    /**
     * Boxed Integer, so an unset day stays null rather than 0, and equals treats two nulls as a
     * match.
     */
    public Integer dayStored;
    public Integer yearStored;
    public String timezone;

    public WeatherSummary getSummary() {
        return summary;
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
        if (other instanceof WeatherSummaryCache) {
            WeatherSummaryCache otherMyType = (WeatherSummaryCache) other;
            if (this == otherMyType) {
                return true;
            } else if (otherMyType == null) {
                return false;
            }

            // Null-aware pattern repeated for each field: two nulls match, one null fails, and
            // only two set values are compared.
            if (this.summary != null || otherMyType.summary != null) {
                if (this.summary != null && otherMyType.summary == null) {
                    return false;
                } else if (otherMyType.summary != null && this.summary == null) {
                    return false;
                }

                // Uses contentEquals directly, skipping the type check that WeatherSummary.equals
                // would add.
                if (!summary.contentEquals(otherMyType.summary)) {
                    return false;
                }
            }

            if (this.dayStored != null || otherMyType.dayStored != null) {
                if (this.dayStored != null && otherMyType.dayStored == null) {
                    return false;
                } else if (otherMyType.dayStored != null && this.dayStored == null) {
                    return false;
                }

                // Integer.equals compares values. Comparing boxed values with == is only reliable
                // inside the small cached range, so two separately boxed 400s compare equal here
                // but might not with ==.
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
        // Example with only dayStored set to 1: start 1, summary null gives 31, dayStored gives
        // 31*31+1 = 962, then two nulls give 29822 and 924482.
        return Arrays.hashCode(new Object[] { summary, dayStored, yearStored, timezone });
    }

    @Override
    public String toString() {
        try {
            // Returns an empty string if Jackson throws while writing.
            return mapper.writeValueAsString(this);
        }
        catch (Exception e) {
            return "";
        }
    }

}
