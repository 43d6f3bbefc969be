/*
 * Carries a Fahrenheit weather reading as public fields for Jackson binding: current, feels-like,
 * dewpoint, high and low as Doubles, with relative humidity and heat index kept as Strings. equals
 * only screens identity, null and type, then passes the field comparison to the public
 * fieldsEqual, which WeatherData also calls directly on its nested reading. hashCode hashes the
 * same seven fields in declaration order, clone copies them into a new instance, and toString
 * writes the reading as JSON through a shared static mapper.
 */
package org.valnomex.service.weather;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class TemperatureData {

    /**
     * Shared by all instances and used only to build the JSON text in toString.
     */
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * The Double fields compare with Double.equals, which compares bit patterns: 0.0 and -0.0 are
     * unequal, while two NaN values count as equal.
     */
    public Double tempFahrenheit;
    public Double feelsLikeFahrenheit;
    public Double dewpointFahrenheit;
    /**
     * relativeHumidity and heatIndexFahrenheit are Strings, so they match only on exact text. For
     * example, "80" and "80.0" are different values to fieldsEqual and hashCode.
     */
    public String relativeHumidity;
    public String heatIndexFahrenheit;
    public Double highTempFahrenheit;
    public Double lowTempFahrenheit;

    /*
     * Default Constructor
     */
    public TemperatureData() {
    }

    @Override
    public Object clone() {
        // Builds the copy with the private constructor rather than Object.clone, so the class
        // needs no Cloneable marker.
        return new TemperatureData(this);
    }

    /**
     * Each Double and String reference is copied. These types are immutable, so later
     * reassignments on either object do not reach the other.
     */
    private TemperatureData(final TemperatureData orig) {
        this.tempFahrenheit = orig.tempFahrenheit;
        this.feelsLikeFahrenheit = orig.feelsLikeFahrenheit;
        this.dewpointFahrenheit = orig.dewpointFahrenheit;
        this.relativeHumidity = orig.relativeHumidity;
        this.heatIndexFahrenheit = orig.heatIndexFahrenheit;
        this.highTempFahrenheit = orig.highTempFahrenheit;
        this.lowTempFahrenheit = orig.lowTempFahrenheit;
    }

    public Double getTempFahrenheit() {                   return tempFahrenheit;                 }
    public Double getFeelsLikeFahrenheit() {    return feelsLikeFahrenheit;    }
    public Double getDewpointFahrenheit() {      return dewpointFahrenheit;         }
    public String getRelativeHumidity() {                 return relativeHumidity;                  }
    public String getHeatIndexFahrenheit() {   return heatIndexFahrenheit;    }
    public Double getHighTempFahrenheit() {        return highTempFahrenheit;        }
    public Double getLowTempFahrenheit() {       return lowTempFahrenheit;       }

    @Override
    public boolean equals(final Object obj) {
        // The chain reads in order: the same reference gives true, null gives false, a type other
        // than TemperatureData (or a subclass) gives false, and anything left goes to fieldsEqual.
        return this == obj ? (true)
                             : obj == null ? (false)
                                               : !(obj instanceof TemperatureData)? (false)
                                                                                   :
                                                                                   fieldsEqual((TemperatureData) obj);
    }

    /**
     * Public and final, so holders of a typed reference can skip the type test and subclasses
     * cannot change the comparison. A null argument yields false instead of an exception.
     */
    public final boolean fieldsEqual(final TemperatureData other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            // For each field: both null means a match, exactly one null means a mismatch, and
            // otherwise the values' equals decides. For example, 72.0 against 72.0 continues,
            // while 72.0 against null returns false at the next line.
            if (!(tempFahrenheit == null && other.tempFahrenheit == null)) {
                if (tempFahrenheit != null && other.tempFahrenheit == null) {
                    return false;
                } else if (other.tempFahrenheit != null && tempFahrenheit == null) {
                    return false;
                } else if (!tempFahrenheit.equals(other.tempFahrenheit)) {
                    return false;
                }
            }
            if (!(feelsLikeFahrenheit == null && other.feelsLikeFahrenheit == null)) {
                if (feelsLikeFahrenheit != null && other.feelsLikeFahrenheit == null) {
                    return false;
                } else if (other.feelsLikeFahrenheit != null && feelsLikeFahrenheit == null) {
                    return false;
                } else if (!feelsLikeFahrenheit.equals(other.feelsLikeFahrenheit)) {
                    return false;
                }
            }
            if (!(dewpointFahrenheit == null && other.dewpointFahrenheit == null)) {
                if (dewpointFahrenheit != null && other.dewpointFahrenheit == null) {
                    return false;
                } else if (other.dewpointFahrenheit != null && dewpointFahrenheit == null) {
                    return false;
                } else if (!dewpointFahrenheit.equals(other.dewpointFahrenheit)) {
                    return false;
                }
            }
            if (!(relativeHumidity == null && other.relativeHumidity == null)) {
                if (relativeHumidity != null && other.relativeHumidity == null) {
                    return false;
                } else if (other.relativeHumidity != null && relativeHumidity == null) {
                    return false;
                } else if (!relativeHumidity.equals(other.relativeHumidity)) {
                    return false;
                }
            }
            if (!(heatIndexFahrenheit == null && other.heatIndexFahrenheit == null)) {
                if (heatIndexFahrenheit != null && other.heatIndexFahrenheit == null) {
                    return false;
                } else if (other.heatIndexFahrenheit != null && heatIndexFahrenheit == null) {
                    return false;
                } else if (!heatIndexFahrenheit.equals(other.heatIndexFahrenheit)) {
                    return false;
                }
            }
            // High and low are compared position for position. A reading whose values are swapped,
            // with a high of 50 and a low of 80 against a high of 80 and a low of 50, is not
            // equal.
            if (!(highTempFahrenheit == null && other.highTempFahrenheit == null)) {
                if (highTempFahrenheit != null && other.highTempFahrenheit == null) {
                    return false;
                } else if (other.highTempFahrenheit != null && highTempFahrenheit == null) {
                    return false;
                } else if (!highTempFahrenheit.equals(other.highTempFahrenheit)) {
                    return false;
                }
            }
            if (!(lowTempFahrenheit == null && other.lowTempFahrenheit == null)) {
                if (lowTempFahrenheit != null && other.lowTempFahrenheit == null) {
                    return false;
                } else if (other.lowTempFahrenheit != null && lowTempFahrenheit == null) {
                    return false;
                } else if (!lowTempFahrenheit.equals(other.lowTempFahrenheit)) {
                    return false;
                }
            }
            // Reached only when all seven fields matched under the rule above.
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode gives each slot its own weight of a power of 31. Swapping two field
        // values therefore generally changes the hash, which agrees with fieldsEqual treating
        // swapped values as different.
        return Arrays.hashCode(new Object[] {
                                tempFahrenheit,
                                feelsLikeFahrenheit,
                                dewpointFahrenheit,
                                relativeHumidity,
                                heatIndexFahrenheit,
                                highTempFahrenheit,
                                lowTempFahrenheit
        });
    }

    @Override
    public String toString() {
        // Serialization failures are swallowed, leaving this empty string as the result.
        String result = "";
        try {
            result = mapper.writeValueAsString(this);
        } catch (Exception ex) {
        }
        return result;
    }
}
