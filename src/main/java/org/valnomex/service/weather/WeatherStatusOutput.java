/*
 * Holds a weather status reply: a list of forecast reports, the current condition, a weather
 * summary, a list of location suggestions and the searched location. It adds these to the response
 * state inherited from PlatformResponse. Equality and hashing cover those five fields plus the
 * inherited action, so two replies that differ only in action are unequal. Nested objects are
 * compared through their own field-comparison methods and lists through List.equals, and toString
 * writes the whole reply as JSON with a mapper shared across instances.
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
 * Output of Weather
 */
@JsonAutoDetect 
public class WeatherStatusOutput extends PlatformResponse {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public WeatherStatusOutput() {}

    /**
     * Shallow copy: both lists and the nested condition and summary objects are shared with the
     * original, so adding to forecast on the clone also adds to the original's list. Of the
     * inherited state, this constructor copies action.
     */
    private WeatherStatusOutput(WeatherStatusOutput other) {
        this.forecast = other.forecast;
        this.currCondition = other.currCondition;
        this.weatherSummary = other.weatherSummary;
        this.gpsSuggestions = other.gpsSuggestions;
        this.searchedLocation = other.searchedLocation;
        this.action = other.action;
    }

    @Override
    public Object clone() {
        return new WeatherStatusOutput(this);
    }


    public List<ForecastReport> forecast;
    public CurrentCondition currCondition;
    public WeatherSummary weatherSummary;
    public List<ResultInfo> gpsSuggestions;
    public String searchedLocation;

    public List<ForecastReport> getForecast() {
        return forecast;
    }

    public CurrentCondition getCurrCondition() {
        return currCondition;
    }

    public WeatherSummary getWeatherSummary() {
        return weatherSummary;
    }

    public List<ResultInfo> getGpsSuggestions() {
        return gpsSuggestions;
    }

    public String getSearchedLocation() {
        return searchedLocation;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (other instanceof WeatherStatusOutput) {
            WeatherStatusOutput otherMyType = (WeatherStatusOutput) other;
            if (this == otherMyType) {
                return true;
            } else if (otherMyType == null) {
                return false;
            }

            // Null-aware pattern used for every field: two nulls match, one null fails, and the
            // value comparison runs only when both sides are set.
            if (this.forecast != null || otherMyType.forecast != null) {
                if (this.forecast != null && otherMyType.forecast == null) {
                    return false;
                } else if (otherMyType.forecast != null && this.forecast == null) {
                    return false;
                }

                // List.equals checks size and then each element by position, so the same reports
                // in a different order make two outputs unequal.
                if (!forecast.equals(otherMyType.forecast)) {
                    return false;
                }
            }

            if (this.currCondition != null || otherMyType.currCondition != null) {
                if (this.currCondition != null && otherMyType.currCondition == null) {
                    return false;
                } else if (otherMyType.currCondition != null && this.currCondition == null) {
                    return false;
                }

                // The current condition is compared with its sameFieldsAs method rather than
                // equals.
                if (!currCondition.sameFieldsAs(otherMyType.currCondition)) {
                    return false;
                }
            }

            if (this.weatherSummary != null || otherMyType.weatherSummary != null) {
                if (this.weatherSummary != null && otherMyType.weatherSummary == null) {
                    return false;
                } else if (otherMyType.weatherSummary != null && this.weatherSummary == null) {
                    return false;
                }

                // contentEquals is the comparison WeatherSummary.equals delegates to, called
                // directly here because the type is already known.
                if (!weatherSummary.contentEquals(otherMyType.weatherSummary)) {
                    return false;
                }
            }

            if (this.gpsSuggestions != null || otherMyType.gpsSuggestions != null) {
                if (this.gpsSuggestions != null && otherMyType.gpsSuggestions == null) {
                    return false;
                } else if (otherMyType.gpsSuggestions != null && this.gpsSuggestions == null) {
                    return false;
                }

                if (!gpsSuggestions.equals(otherMyType.gpsSuggestions)) {
                    return false;
                }
            }

            if (this.searchedLocation != null || otherMyType.searchedLocation != null) {
                if (this.searchedLocation != null && otherMyType.searchedLocation == null) {
                    return false;
                } else if (otherMyType.searchedLocation != null && this.searchedLocation == null) {
                    return false;
                }

                if (!searchedLocation.equals(otherMyType.searchedLocation)) {
                    return false;
                }
            }

            // action is not declared in this class; it is inherited from PlatformResponse and
            // compared with its own equals.
            if (this.action != null || otherMyType.action != null) {
                if (this.action != null && otherMyType.action == null) {
                    return false;
                } else if (otherMyType.action != null && this.action == null) {
                    return false;
                }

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
        // Six values, including the inherited action, in the same order equals checks them; with
        // everything null the result is 31^6 = 887503681.
        return Arrays.hashCode(new Object[] { forecast, currCondition, weatherSummary, gpsSuggestions, searchedLocation, action });
    }

    @Override
    public String toString() {
        try {
            // On any serialization exception the reply prints as an empty string instead of
            // throwing.
            return mapper.writeValueAsString(this);
        }
        catch (Exception e) {
            return "";
        }
    }

}
