/*
 * Bundles a list of ForecastReport entries with a Long timestamp so the pair can be copied,
 * compared and written as JSON as one unit. Like the other weather types, it uses public fields, a
 * private copy constructor for clone, null-aware field checks in equals and an Arrays-based
 * hashCode over the same two fields.
 */
package org.valnomex.service.weather;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Holds a list of forecast weather reports together with the time
 * (timeStored) at which it was stored.
 */
@JsonAutoDetect
public class WeatherForecastCache {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * Compared with List.equals, which needs the same size and pairwise-equal elements in the same
     * order. Reordering the same reports makes two caches unequal.
     */
    public List<ForecastReport> weatherForecast;
    public Long timeStored;

    /*
     * Default Constructor
     */
    public WeatherForecastCache() {
    }

    @Override
    public Object clone() {
        return new WeatherForecastCache(this);
    }

    private WeatherForecastCache(final WeatherForecastCache orig) {
        // The clone shares the same List instance, so adding or removing a report through either
        // cache's list is visible from both.
        this.weatherForecast = orig.weatherForecast;
        this.timeStored = orig.timeStored;
    }

    public List<ForecastReport> getWeatherForecast() {        return weatherForecast;        }
    public Long getTimeStored() {                                          return timeStored;                               }

    @Override
    public boolean equals(final Object obj) {

        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (!(obj instanceof WeatherForecastCache)) {
            return false;
        } else {
            // Casting is safe here because the instanceof test above has passed.
            final WeatherForecastCache other = (WeatherForecastCache) obj;

            if (this == other) {
                return true;
            } else if (other == null) {
                return false;
            } else {
                // A field matches when both sides are null, fails when only one side is null, and
                // otherwise uses its own equals. The list is checked before the timestamp.
                if (!(weatherForecast == null && other.weatherForecast == null)) {
                    if (weatherForecast != null && other.weatherForecast == null) {
                        return false;
                    } else if (other.weatherForecast != null && weatherForecast == null) {
                        return false;
                    } else if (!weatherForecast.equals(other.weatherForecast)) {
                        return false;
                    }

                }
                // Long.equals compares values, so two caches stored at the same time match even if
                // their Longs are different boxes.
                if (!(timeStored == null && other.timeStored == null)) {
                    if (timeStored != null && other.timeStored == null) {
                        return false;
                    } else if (other.timeStored != null && timeStored == null) {
                        return false;
                    } else if (!timeStored.equals(other.timeStored)) {
                        return false;
                    }

                }
                return true;

            }
        }
    }

    @Override
    public int hashCode() {
        // With both fields null the hash is 31^2 = 961. A non-null list contributes its
        // List.hashCode, which depends on each report's hash in order.
        return Arrays.hashCode(new Object[] {
                                weatherForecast,
                                timeStored
        });
    }

    @Override
   public String toString() {
        String result = "";
        try {
            // If serialization throws, the exception is dropped and the empty string is returned.
            result = mapper.writeValueAsString(this);
        } catch (Exception ex) {
        }
        return result;
    }
}
