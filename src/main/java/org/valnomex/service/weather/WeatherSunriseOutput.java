/*
 * Carries a sunrise reply: a sunrise time, a list of location suggestions and the action inherited
 * from PlatformResponse. Equality, hashing and cloning each cover exactly these three values.
 * toString writes the reply as JSON with a mapper shared by every instance.
 */
package org.valnomex.service.weather;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.geo.ResultInfo;
import org.valnomex.service.runtime.common.PlatformResponse;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Weather sunrise output
 */
@JsonAutoDetect 
public class WeatherSunriseOutput extends PlatformResponse {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public WeatherSunriseOutput() {}

    /**
     * The suggestions list is shared, not copied, so changes to it through the clone also change
     * the original.
     */
    private WeatherSunriseOutput(WeatherSunriseOutput other) {
        this.sunriseTime = other.sunriseTime;
        this.gpsSuggestions = other.gpsSuggestions;
        this.action = other.action;
    }

    @Override
    public Object clone() {
        return new WeatherSunriseOutput(this);
    }


    public Long sunriseTime;
    public List<ResultInfo> gpsSuggestions;

    public Long getSunriseTime() {
        return sunriseTime;
    }

    public List<ResultInfo> getGpsSuggestions() {
        return gpsSuggestions;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (other instanceof WeatherSunriseOutput) {
            WeatherSunriseOutput otherMyType = (WeatherSunriseOutput) other;
            if (this == otherMyType) {
                return true;
            } else if (otherMyType == null) {
                return false;
            }

            // Null-aware pattern for each value: two nulls match, one null fails, and values are
            // compared only when both are set.
            if (this.sunriseTime != null || otherMyType.sunriseTime != null) {
                if (this.sunriseTime != null && otherMyType.sunriseTime == null) {
                    return false;
                } else if (otherMyType.sunriseTime != null && this.sunriseTime == null) {
                    return false;
                }

                if (!sunriseTime.equals(otherMyType.sunriseTime)) {
                    return false;
                }
            }

            if (this.gpsSuggestions != null || otherMyType.gpsSuggestions != null) {
                if (this.gpsSuggestions != null && otherMyType.gpsSuggestions == null) {
                    return false;
                } else if (otherMyType.gpsSuggestions != null && this.gpsSuggestions == null) {
                    return false;
                }

                // List.equals compares element by element in order, so the same suggestions in a
                // different order count as unequal.
                if (!gpsSuggestions.equals(otherMyType.gpsSuggestions)) {
                    return false;
                }
            }

            if (this.action != null || otherMyType.action != null) {
                if (this.action != null && otherMyType.action == null) {
                    return false;
                } else if (otherMyType.action != null && this.action == null) {
                    return false;
                }

                // action is inherited from PlatformResponse and compared with its own equals.
                if (!action.equals(otherMyType.action)) {
                    return false;
                }
            }

            return true;
        }
        return false;
    }


    @Override
    public int hashCode() {
        // With all three values null the result is 31^3 = 29791; the array order must stay in step
        // with the fields equals compares.
        return Arrays.hashCode(new Object[] { sunriseTime, gpsSuggestions, action });
    }

    @Override
    public String toString() {
        try {
            // On a serialization exception the reply prints as an empty string instead of
            // throwing.
            return mapper.writeValueAsString(this);
        }
        catch (Exception e) {
            return "";
        }
    }

}
