/*
 * Holds one weather snapshot for a location: a URL object, location and weather data, an hourly
 * forecast list, a condition string and a list of severe alerts, all as public nullable fields.
 * equals passes any CurrentCondition to sameFieldsAs, which compares the fields in declaration
 * order and stops once one differs. It uses each nested type's own comparison method for the first
 * three fields and equals for the rest. clone builds a shallow copy through a private constructor,
 * and toString renders the object as JSON through a shared lenient mapper.
 */
package org.valnomex.service.weather;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class CurrentCondition {
    // ------------------------------ FIELDS ------------------------------

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    public WundergroundURL wundergroundURL;
    public LocationData locationData;
    public WeatherData weatherData;
    /**
     * Order matters to equality: sameFieldsAs compares these lists with List.equals, so the same
     * forecast hours in a different order make two conditions unequal.
     */
    public List<ForecastHour> hourlyForecast;
    public String currCondition;
    public List<SevereWeather> severeAlerts;

    // --------------------------- OVERRIDES ---------------------------

    @Override
    public Object clone() {
        // Built through the copy constructor rather than Object.clone, so no Cloneable support is
        // needed; the copy shares the same nested objects and lists as this one.
        return new CurrentCondition(this);
    }

    public CurrentCondition() {
    }

    // Shallow copy used by clone()
    private CurrentCondition(CurrentCondition other) {
        // References are copied, not contents: adding to hourlyForecast or severeAlerts through
        // the clone also changes the original's list.
        wundergroundURL = other.wundergroundURL;
        locationData = other.locationData;
        weatherData = other.weatherData;
        hourlyForecast = other.hourlyForecast;
        currCondition = other.currCondition;
        severeAlerts = other.severeAlerts;
    }

    // -------------------------- OTHER METHODS --------------------------

    public WundergroundURL getWundergroundURL() {
        return wundergroundURL;
    }

    public LocationData getLocationData() {
        return locationData;
    }

    public WeatherData getWeatherData() {
        return weatherData;
    }

    public List<ForecastHour> getHourlyForecast() {
        return hourlyForecast;
    }

    public String getCurrCondition() {
        return currCondition;
    }

    public List<SevereWeather> getSevereAlerts() {
        return severeAlerts;
    }

    @Override
    public boolean equals(Object o) {
        boolean areEqual = false;

        if (this == o) {
            areEqual = true;
        } else if (o == null) {
            areEqual = false;
        } else if (o instanceof CurrentCondition) {
            final CurrentCondition other = (CurrentCondition) o;
            // Any CurrentCondition subtype is accepted here, so equality depends only on the
            // compared fields and not on the runtime class.
            areEqual = sameFieldsAs(other);
        }

        return areEqual;
    }

    /**
     * Public and final so other classes can compare field content directly. A null argument yields
     * false, and the same instance yields true without reading any field.
     */
    public final boolean sameFieldsAs(CurrentCondition other) {
        boolean areEqual = true;

        if (this == other) {
            areEqual = true;
        } else if (other == null) {
            areEqual = false;
        } else if (wundergroundURL == null && other.wundergroundURL == null) {
            // Neither is set; don't need to check anything...
        } else if (wundergroundURL != null && other.wundergroundURL == null) {
            // One is set, one is null; not equal:
            areEqual = false;
        } else if (other.wundergroundURL != null && wundergroundURL == null) {
            areEqual = false;
        } else if (!wundergroundURL.matchesFields(other.wundergroundURL)) {
            areEqual = false;
        }

        // Each later block runs only while areEqual is still true, so no comparisons are made
        // after the first differing field; for example, differing locationData means weatherData
        // is never compared.
        if (areEqual) {
            if (locationData == null && other.locationData == null) {
                // Neither is set; don't need to check anything...
            } else if (locationData != null && other.locationData == null) {
                // One is set, one is null; not equal:
                areEqual = false;
            } else if (other.locationData != null && locationData == null) {
                areEqual = false;
            } else if (!locationData.fieldsEqual(other.locationData)) {
                areEqual = false;
            }
        }

        if (areEqual) {
            if (weatherData == null && other.weatherData == null) {
                // Neither is set; don't need to check anything...
            } else if (weatherData != null && other.weatherData == null) {
                // One is set, one is null; not equal:
                areEqual = false;
            } else if (other.weatherData != null && weatherData == null) {
                areEqual = false;
            } else if (!weatherData.fieldsEqual(other.weatherData)) {
                areEqual = false;
            }
        }

        // List.equals compares element by element with ForecastHour.equals, so two lists of the
        // same length are equal when each pair of matching hours agrees on every field.
        if (areEqual) {
            if (hourlyForecast == null && other.hourlyForecast == null) {
                // Neither is set; don't need to check anything...
            } else if (hourlyForecast != null && other.hourlyForecast == null) {
                // One is set, one is null; not equal:
                areEqual = false;
            } else if (other.hourlyForecast != null && hourlyForecast == null) {
                areEqual = false;
            } else if (!hourlyForecast.equals(other.hourlyForecast)) {
                areEqual = false;
            }
        }

        // Plain case-sensitive String comparison: "Sunny" and "sunny" make the conditions unequal.
        if (areEqual) {
            if (currCondition == null && other.currCondition == null) {
                // Neither is set; don't need to check anything...
            } else if (currCondition != null && other.currCondition == null) {
                // One is set, one is null; not equal:
                areEqual = false;
            } else if (other.currCondition != null && currCondition == null) {
                areEqual = false;
            } else if (!currCondition.equals(other.currCondition)) {
                areEqual = false;
            }
        }

        if (areEqual) {
            if (severeAlerts == null && other.severeAlerts == null) {
                // Neither is set; don't need to check anything...
            } else if (severeAlerts != null && other.severeAlerts == null) {
                // One is set, one is null; not equal:
                areEqual = false;
            } else if (other.severeAlerts != null && severeAlerts == null) {
                areEqual = false;
            } else if (!severeAlerts.equals(other.severeAlerts)) {
                areEqual = false;
            }
        }

        return areEqual;
    }

    @Override
    public int hashCode() {
        // Hashes the six fields in the same order that sameFieldsAs checks them; Arrays.hashCode
        // counts a null entry as zero.
        return Arrays.hashCode(new Object[]{wundergroundURL,
                locationData,
                weatherData,
                hourlyForecast,
                currCondition,
                severeAlerts});
    }

    @Override
    public String toString() {
        String out = "";

        // If serialization throws, the empty string is returned, so toString itself never throws.
        try {
            out = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }

        return out;
    }
}
