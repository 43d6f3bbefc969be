/*
 * Describes one forecast hour: an epoch time, Fahrenheit temperature and feels-like values as
 * Doubles, plus humidity, precipitation chance, condition, UV and icon URL kept as strings. equals
 * compares all eight fields in declaration order and returns false as soon as one differs.
 * CurrentCondition relies on this method when it compares hourly forecast lists. clone makes a
 * shallow copy, and toString renders the hour as JSON through a shared lenient mapper.
 */
package org.valnomex.service.weather;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class ForecastHour {
    // ------------------------------ FIELDS ------------------------------

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    public Long epochTime;
    public Double tempF;
    /**
     * Humidity, precipitation chance and UV are compared as exact strings, so "50" and "50%" count
     * as different even if they express the same amount.
     */
    public String humidity;
    public String chanceOfPrecipitation;
    public String condition;
    public String uv;
    public String iconURL;
    public Double feelsLikeF;

    // --------------------------- OVERRIDES ---------------------------

    @Override
    public Object clone() {
        // Every field is an immutable Long, Double or String, so nothing in the copy can be
        // changed through the original.
        return new ForecastHour(this);
    }

    public ForecastHour() {
    }

    // Shallow copy used by clone()
    private ForecastHour(ForecastHour other) {
        epochTime = other.epochTime;
        tempF = other.tempF;
        humidity = other.humidity;
        chanceOfPrecipitation = other.chanceOfPrecipitation;
        condition = other.condition;
        uv = other.uv;
        iconURL = other.iconURL;
        feelsLikeF = other.feelsLikeF;
    }

    // -------------------------- OTHER METHODS --------------------------


    public Long getEpochTime() {
        return epochTime;
    }

    public Double getTempF() {
        return tempF;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getChanceOfPrecipitation() {
        return chanceOfPrecipitation;
    }

    public String getCondition() {
        return condition;
    }

    public String getUv() {
        return uv;
    }

    public String getIconURL() {
        return iconURL;
    }

    public Double getFeelsLikeF() {
        return feelsLikeF;
    }

    @Override
    public boolean equals(Object o) {
        // Starts true but is reset on every path: identity gives true, null or a non-ForecastHour
        // gives false, and otherwise the field checks decide.
        boolean areEqual = true;

        if (this == o) {
            areEqual = true;
        } else if (o == null) {
            areEqual = false;
        } else if (o instanceof ForecastHour) {
            final ForecastHour other = (ForecastHour) o;
            if (this == other) {
                areEqual = true;
            } else if (other == null) {
                areEqual = false;
            } else {
                areEqual = true;
                // For the first seven fields a mismatch returns false at once, so areEqual is
                // still true whenever one of these blocks is reached.
                if (areEqual) {
                    if (epochTime == null && other.epochTime == null) {
                        // Neither is set; don't need to check anything...
                    } else if (epochTime != null && other.epochTime == null) {
                        // One is set, one is null; not equal:
                        return false;
                    } else if (other.epochTime != null && epochTime == null) {
                        return false;
                    } else if (!epochTime.equals(other.epochTime)) {
                        return false;
                    }
                }

                if (areEqual) {
                    // Double.equals compares bit patterns: two NaN temperatures are equal, while
                    // 0.0 and -0.0 are not, which is the opposite of the == operator in both
                    // cases.
                    if (tempF == null && other.tempF == null) {
                        // Neither is set; don't need to check anything...
                    } else if (tempF != null && other.tempF == null) {
                        // One is set, one is null; not equal:
                        return false;
                    } else if (other.tempF != null && tempF == null) {
                        return false;
                    } else if (!tempF.equals(other.tempF)) {
                        return false;
                    }
                }

                if (areEqual) {
                    if (humidity == null && other.humidity == null) {
                        // Neither is set; don't need to check anything...
                    } else if (humidity != null && other.humidity == null) {
                        // One is set, one is null; not equal:
                        return false;
                    } else if (other.humidity != null && humidity == null) {
                        return false;
                    } else if (!humidity.equals(other.humidity)) {
                        return false;
                    }
                }

                if (areEqual) {
                    if (chanceOfPrecipitation == null && other.chanceOfPrecipitation == null) {
                        // Neither is set; don't need to check anything...
                    } else if (chanceOfPrecipitation != null && other.chanceOfPrecipitation == null) {
                        // One is set, one is null; not equal:
                        return false;
                    } else if (other.chanceOfPrecipitation != null && chanceOfPrecipitation == null) {
                        return false;
                    } else if (!chanceOfPrecipitation.equals(other.chanceOfPrecipitation)) {
                        return false;
                    }
                }

                if (areEqual) {
                    if (condition == null && other.condition == null) {
                        // Neither is set; don't need to check anything...
                    } else if (condition != null && other.condition == null) {
                        // One is set, one is null; not equal:
                        return false;
                    } else if (other.condition != null && condition == null) {
                        return false;
                    } else if (!condition.equals(other.condition)) {
                        return false;
                    }
                }

                if (areEqual) {
                    if (uv == null && other.uv == null) {
                        // Neither is set; don't need to check anything...
                    } else if (uv != null && other.uv == null) {
                        // One is set, one is null; not equal:
                        return false;
                    } else if (other.uv != null && uv == null) {
                        return false;
                    } else if (!uv.equals(other.uv)) {
                        return false;
                    }
                }

                // Compared as exact strings, so the same icon URL with different letter case or a
                // trailing slash counts as a different hour.
                if (areEqual) {
                    if (iconURL == null && other.iconURL == null) {
                        // Neither is set; don't need to check anything...
                    } else if (iconURL != null && other.iconURL == null) {
                        // One is set, one is null; not equal:
                        return false;
                    } else if (other.iconURL != null && iconURL == null) {
                        return false;
                    } else if (!iconURL.equals(other.iconURL)) {
                        return false;
                    }
                }

                // The last field sets areEqual instead of returning; the result is the same
                // because nothing follows it.
                if (areEqual) {
                    if (feelsLikeF == null && other.feelsLikeF == null) {
                        // Neither is set; don't need to check anything...
                    } else if (feelsLikeF != null && other.feelsLikeF == null) {
                        // One is set, one is null; not equal:
                        areEqual = false;
                    } else if (other.feelsLikeF != null && feelsLikeF == null) {
                        areEqual = false;
                    } else if (!feelsLikeF.equals(other.feelsLikeF)) {
                        areEqual = false;
                    }
                }
            }
        } else {
            // Reached for any non-null object that is not a ForecastHour, such as a String.
            areEqual = false;
        }

        return areEqual;
    }

    @Override
    public int hashCode() {
        // Covers the same eight fields as equals. Arrays.hashCode uses Double.hashCode, which
        // agrees with Double.equals, so two NaN temperatures hash alike.
        return Arrays.hashCode(new Object[]{epochTime,
                tempF,
                humidity,
                chanceOfPrecipitation,
                condition,
                uv,
                iconURL,
                feelsLikeF});
    }

    @Override
    public String toString() {
        String out = "";

        try {
            // A serialization exception is swallowed and the empty string returned, so printing an
            // hour never throws from here.
            out = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }

        return out;
    }
}
