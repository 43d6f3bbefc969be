/*
 * Groups three nested records, TemperatureData, WindData and MiscData, as public fields that bind
 * and serialize as one JSON object. equals checks identity, null and type, then fieldsEqual
 * compares each part with that part's own comparison method. hashCode instead combines the parts'
 * hashCode values, and clone copies only the references.
 */
package org.valnomex.service.weather;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class WeatherData {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * Each part may be null; fieldsEqual counts two missing parts as equal.
     */
    public TemperatureData temperatureData;
    public WindData windData;
    public MiscData miscData;

    /*
     * Default Constructor
     */
    public WeatherData() {
    }

    @Override
    public Object clone() {
        return new WeatherData(this);
    }

    /**
     * A shallow copy: the clone shares the same nested objects as the original. Setting
     * clone.temperatureData.tempFahrenheit therefore changes the value the original sees, while
     * assigning a new temperatureData to the clone does not.
     */
    private WeatherData(final WeatherData orig) {
        this.temperatureData = orig.temperatureData;
        this.windData = orig.windData;
        this.miscData = orig.miscData;
    }

    public TemperatureData getTemperatureData() {          return temperatureData;          }
    public WindData getWindData() {                                return windData;                         }
    public MiscData getMiscData() {                               return miscData;                            }

    @Override
    public boolean equals(final Object obj) {
        // Same reference gives true, null or another type gives false, and everything else goes to
        // fieldsEqual.
        return this == obj ? (true)
                             : obj == null ? (false)
                                               : !(obj instanceof WeatherData)? (false)
                                                                                   : fieldsEqual((WeatherData) obj);

    }

    public final boolean fieldsEqual(final WeatherData other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            // A part matches when both sides lack it, fails when only one side has it, and
            // otherwise is decided by the part's own comparison. The temperature part uses
            // TemperatureData.fieldsEqual.
            if (!(temperatureData == null && other.temperatureData == null)) {
                if (temperatureData != null && other.temperatureData == null) {
                    return false;
                } else if (other.temperatureData != null && temperatureData == null) {
                    return false;
                } else if (!temperatureData.fieldsEqual(other.temperatureData)) {
                    return false;
                }
            }
            if (!(windData == null && other.windData == null)) {
                if (windData != null && other.windData == null) {
                    return false;
                } else if (other.windData != null && windData == null) {
                    return false;
                } else if (!windData.matchesFields(other.windData)) {
                    return false;
                }
            }
            if (!(miscData == null && other.miscData == null)) {
                if (miscData != null && other.miscData == null) {
                    return false;
                } else if (other.miscData != null && miscData == null) {
                    return false;
                } else if (!miscData.fieldsEqual(other.miscData)) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Combines the three parts' own hashCode values in order. With all three parts null the
        // result is 31^3 = 29791.
        return Arrays.hashCode(new Object[] {
                                temperatureData,
                                windData,
                                miscData
        });
    }

    @Override
    public String toString() {
        String result = "";
        try {
            // The nested parts are written as nested JSON objects inside this object's text; any
            // exception leaves the result empty.
            result = mapper.writeValueAsString(this);
        } catch (Exception ex) {
        }
        return result;
    }
}
