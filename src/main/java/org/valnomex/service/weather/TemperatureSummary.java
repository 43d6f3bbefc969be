/*
 * Holds a daily summary of temperature, dewpoint and humidity as eight public String fields, so
 * every value is kept and compared as text, not as a number. The class follows the same pattern as
 * the other weather types. clone copies each field through a private constructor. equals screens
 * identity, null and type before calling the public fieldsEqual. hashCode hashes the fields in
 * declaration order, and toString writes the summary as JSON with a shared static mapper. All four
 * must list the same fields to stay consistent.
 */
package org.valnomex.service.weather;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class TemperatureSummary {

    /**
     * Static and shared across instances; only toString uses it.
     */
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * Because the values are Strings, no numeric range or ordering between mean, max and min is
     * enforced here. A summary whose minimum text exceeds its maximum is still accepted and
     * compared as written.
     */
    public String meanTemperatureF;
    public String maxTemperatureF;
    public String minTemperatureF;
    public String meanDewpointF;
    public String maxDewPointF;
    public String minDewPointF;
    /**
     * minHumidity is declared before maxHumidity, the reverse of the temperature fields'
     * max-then-min order. fieldsEqual and hashCode follow this declared order.
     */
    public String minHumidity;
    public String maxHumidity;

    /*
     * Default Constructor
     */
    public TemperatureSummary() {
    }

    @Override
    public Object clone() {
        // Returns a new summary built by the private copy constructor, typed as Object, so callers
        // cast it back.
        return new TemperatureSummary(this);
    }

    /**
     * Each String reference is copied. Strings are immutable, so the clone and the original stay
     * independent even though they start out sharing the same text objects.
     */
    private TemperatureSummary(final TemperatureSummary orig) {
        this.meanTemperatureF = orig.meanTemperatureF;
        this.maxTemperatureF = orig.maxTemperatureF;
        this.minTemperatureF = orig.minTemperatureF;
        this.meanDewpointF = orig.meanDewpointF;
        this.maxDewPointF = orig.maxDewPointF;
        this.minDewPointF = orig.minDewPointF;
        this.minHumidity = orig.minHumidity;
        this.maxHumidity = orig.maxHumidity;
    }

    public String getMeanTemperatureF() {                  return meanTemperatureF;                        }
    public String getMaxTemperatureF() {                    return maxTemperatureF;                           }
    public String getMinTemperatureF() {                   return minTemperatureF;                          }
    public String getMeanDewpointF() {                          return meanDewpointF;                                 }
    public String getMaxDewPointF() {                             return maxDewPointF;                                    }
    public String getMinDewPointF() {                             return minDewPointF;                                    }
    public String getMinHumidity() {                                   return minHumidity;                                      }
    public String getMaxHumidity() {                                return maxHumidity;                                      }

    @Override
    public boolean equals(final Object obj) {
        // Handles identity, null and foreign types inline, and leaves the field work to
        // fieldsEqual. A subclass instance passes the instanceof test and is compared field by
        // field like any other.
        return this == obj ? (true)
                             : obj == null ? (false)
                                               : !(obj instanceof TemperatureSummary)? (false)
                                                                                   : fieldsEqual((TemperatureSummary)
                                                                                   obj);
    }

    /**
     * Final and public, so code that already holds a TemperatureSummary can compare without the
     * type check. A null argument returns false.
     */
    public final boolean fieldsEqual(final TemperatureSummary other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            // Each field is checked the same way: both null passes, exactly one null fails, and
            // otherwise String.equals decides, which is case-sensitive and exact. For example,
            // "70" against "70" continues, while "70" against "70.0" returns false immediately.
            if (!(meanTemperatureF == null && other.meanTemperatureF == null)) {
                if (meanTemperatureF != null && other.meanTemperatureF == null) {
                    return false;
                } else if (other.meanTemperatureF != null && meanTemperatureF == null) {
                    return false;
                } else if (!meanTemperatureF.equals(other.meanTemperatureF)) {
                    return false;
                }
            }
            if (!(maxTemperatureF == null && other.maxTemperatureF == null)) {
                if (maxTemperatureF != null && other.maxTemperatureF == null) {
                    return false;
                } else if (other.maxTemperatureF != null && maxTemperatureF == null) {
                    return false;
                } else if (!maxTemperatureF.equals(other.maxTemperatureF)) {
                    return false;
                }
            }
            if (!(minTemperatureF == null && other.minTemperatureF == null)) {
                if (minTemperatureF != null && other.minTemperatureF == null) {
                    return false;
                } else if (other.minTemperatureF != null && minTemperatureF == null) {
                    return false;
                } else if (!minTemperatureF.equals(other.minTemperatureF)) {
                    return false;
                }
            }
            // meanDewpointF is compared before maxDewPointF and minDewPointF, matching their
            // declaration and their slots in hashCode.
            if (!(meanDewpointF == null && other.meanDewpointF == null)) {
                if (meanDewpointF != null && other.meanDewpointF == null) {
                    return false;
                } else if (other.meanDewpointF != null && meanDewpointF == null) {
                    return false;
                } else if (!meanDewpointF.equals(other.meanDewpointF)) {
                    return false;
                }
            }
            if (!(maxDewPointF == null && other.maxDewPointF == null)) {
                if (maxDewPointF != null && other.maxDewPointF == null) {
                    return false;
                } else if (other.maxDewPointF != null && maxDewPointF == null) {
                    return false;
                } else if (!maxDewPointF.equals(other.maxDewPointF)) {
                    return false;
                }
            }
            if (!(minDewPointF == null && other.minDewPointF == null)) {
                if (minDewPointF != null && other.minDewPointF == null) {
                    return false;
                } else if (other.minDewPointF != null && minDewPointF == null) {
                    return false;
                } else if (!minDewPointF.equals(other.minDewPointF)) {
                    return false;
                }
            }
            if (!(minHumidity == null && other.minHumidity == null)) {
                if (minHumidity != null && other.minHumidity == null) {
                    return false;
                } else if (other.minHumidity != null && minHumidity == null) {
                    return false;
                } else if (!minHumidity.equals(other.minHumidity)) {
                    return false;
                }
            }
            if (!(maxHumidity == null && other.maxHumidity == null)) {
                if (maxHumidity != null && other.maxHumidity == null) {
                    return false;
                } else if (other.maxHumidity != null && maxHumidity == null) {
                    return false;
                } else if (!maxHumidity.equals(other.maxHumidity)) {
                    return false;
                }
            }
            // Only reached when all eight fields passed, including pairs where both sides were
            // null.
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1 and multiplies by 31 before adding each slot, with null
        // contributing 0. Eight null fields give 31^8, which overflows int and wraps, so hash
        // values may be negative.
        return Arrays.hashCode(new Object[] {
                                meanTemperatureF,
                                maxTemperatureF,
                                minTemperatureF,
                                meanDewpointF,
                                maxDewPointF,
                                minDewPointF,
                                minHumidity,
                                maxHumidity
        });
    }

    @Override
    public String toString() {
        // Any exception from the mapper is discarded and the empty string is returned.
        String result = "";
        try {
            result = mapper.writeValueAsString(this);
        } catch (Exception ex) {
        }
        return result;
    }
}
