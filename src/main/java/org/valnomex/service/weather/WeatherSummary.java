/*
 * Aggregates summary weather figures: temperature, visibility and pressure summaries, three wind
 * forecasts for mean, max and min, and precipitation and snowfall amounts. equals is only a type
 * check that hands off to contentEquals, which other classes in this package also call directly to
 * compare summaries. Each nested object is compared through its own field-comparison method and
 * each string with String.equals. hashCode and toString cover the same eight fields, and toString
 * uses a static mapper shared by all instances.
 */
package org.valnomex.service.weather;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect 
public class WeatherSummary {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public WeatherSummary() {}

    /**
     * Reference copy: the clone shares every nested summary and wind forecast object with the
     * original, so mutating one of them shows up in both.
     */
    private WeatherSummary(WeatherSummary other) {
        this.tempSummary = other.tempSummary;
        this.meanWindData = other.meanWindData;
        this.maxWindData = other.maxWindData;
        this.minWindData = other.minWindData;
        this.visibilitySummary = other.visibilitySummary;
        this.pressureSummary = other.pressureSummary;
        this.precipitationInches = other.precipitationInches;
        this.snowFallInches = other.snowFallInches;
    }

    @Override
    public Object clone() {
        return new WeatherSummary(this);
    }


    public TemperatureSummary tempSummary;
    public WindForecast meanWindData;
    public WindForecast maxWindData;
    public WindForecast minWindData;
    public VisibilitySummary visibilitySummary;
    public PressureSummary pressureSummary;
    /**
     * Kept as text, so comparison and hashing use the exact characters, not a numeric value: "0.5"
     * and "0.50" count as different.
     */
    public String precipitationInches;
    public String snowFallInches;

    public TemperatureSummary getTempSummary() {
        return tempSummary;
    }

    public WindForecast getMeanWindData() {
        return meanWindData;
    }

    public WindForecast getMaxWindData() {
        return maxWindData;
    }

    public WindForecast getMinWindData() {
        return minWindData;
    }

    public VisibilitySummary getVisibilitySummary() {
        return visibilitySummary;
    }

    public PressureSummary getPressureSummary() {
        return pressureSummary;
    }

    public String getPrecipitationInches() {
        return precipitationInches;
    }

    public String getSnowFallInches() {
        return snowFallInches;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        // A subclass instance also passes this check and is compared on these eight fields only.
        if (other != null && other instanceof WeatherSummary)
            return contentEquals((WeatherSummary) other);
        return false;
    }

    /**
     * Declared final so subclasses cannot change how content is compared. Callers that already
     * hold a WeatherSummary can use it to skip the type check in equals. It returns true for the
     * same reference and false for null before any field is read.
     */
    public final boolean contentEquals(WeatherSummary other) {
        if (this == other) return true;
        if (other == null) return false;

        // Same null-aware pattern for each field: two nulls match, one null fails, and the value
        // comparison runs only when both are set.
        if (this.tempSummary != null || other.tempSummary != null) {
            if (this.tempSummary != null && other.tempSummary == null) {
                return false;
            } else if (other.tempSummary != null && this.tempSummary == null) {
                return false;
            }

            // Temperature, visibility and pressure summaries are compared with their fieldsEqual
            // methods.
            if (!tempSummary.fieldsEqual(other.tempSummary)) {
                return false;
            }
        }

        if (this.meanWindData != null || other.meanWindData != null) {
            if (this.meanWindData != null && other.meanWindData == null) {
                return false;
            } else if (other.meanWindData != null && this.meanWindData == null) {
                return false;
            }

            // All three wind fields are compared with WindForecast.matchesFields.
            if (!meanWindData.matchesFields(other.meanWindData)) {
                return false;
            }
        }

        if (this.maxWindData != null || other.maxWindData != null) {
            if (this.maxWindData != null && other.maxWindData == null) {
                return false;
            } else if (other.maxWindData != null && this.maxWindData == null) {
                return false;
            }

            if (!maxWindData.matchesFields(other.maxWindData)) {
                return false;
            }
        }

        if (this.minWindData != null || other.minWindData != null) {
            if (this.minWindData != null && other.minWindData == null) {
                return false;
            } else if (other.minWindData != null && this.minWindData == null) {
                return false;
            }

            if (!minWindData.matchesFields(other.minWindData)) {
                return false;
            }
        }

        if (this.visibilitySummary != null || other.visibilitySummary != null) {
            if (this.visibilitySummary != null && other.visibilitySummary == null) {
                return false;
            } else if (other.visibilitySummary != null && this.visibilitySummary == null) {
                return false;
            }

            if (!visibilitySummary.fieldsEqual(other.visibilitySummary)) {
                return false;
            }
        }

        if (this.pressureSummary != null || other.pressureSummary != null) {
            if (this.pressureSummary != null && other.pressureSummary == null) {
                return false;
            } else if (other.pressureSummary != null && this.pressureSummary == null) {
                return false;
            }

            if (!pressureSummary.fieldsEqual(other.pressureSummary)) {
                return false;
            }
        }

        if (this.precipitationInches != null || other.precipitationInches != null) {
            if (this.precipitationInches != null && other.precipitationInches == null) {
                return false;
            } else if (other.precipitationInches != null && this.precipitationInches == null) {
                return false;
            }

            // Plain String.equals, so case and spacing must match exactly.
            if (!precipitationInches.equals(other.precipitationInches)) {
                return false;
            }
        }

        if (this.snowFallInches != null || other.snowFallInches != null) {
            if (this.snowFallInches != null && other.snowFallInches == null) {
                return false;
            } else if (other.snowFallInches != null && this.snowFallInches == null) {
                return false;
            }

            if (!snowFallInches.equals(other.snowFallInches)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Eight fields push the arithmetic past int range: with all fields null the exact value
        // 31^8 = 852891037441 wraps to -1807454463. Wrapping is normal Java int arithmetic and
        // keeps the result deterministic.
        return Arrays.hashCode(new Object[] { tempSummary, meanWindData, maxWindData, minWindData, visibilitySummary, pressureSummary, precipitationInches, snowFallInches });
    }

    @Override
    public String toString() {
        try {
            // Serialization failures yield an empty string rather than an exception.
            return mapper.writeValueAsString(this);
        }
        catch (Exception e) {
            return "";
        }
    }


}
