/*
 * Holds minimum, mean and maximum visibility as three String fields, so the values are compared as
 * exact text rather than as numbers. clone copies the three references, equals delegates to the
 * public fieldsEqual after screening identity, null and type, hashCode hashes the same three
 * values in the same order, and toString writes JSON through a shared static mapper.
 */
package org.valnomex.service.weather;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class VisibilitySummary {

    /**
     * Shared by all instances and used only by toString.
     */
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * Declared in min, mean, max order, which fieldsEqual and hashCode both follow. Nothing here
     * checks that min is at most max.
     */
    public String minVisibility;
    public String meanVisibility;
    public String maxVisibility;

    /*
     * Default Constructor
     */
    public VisibilitySummary() {
    }

    @Override
    public Object clone() {
        // Uses the private copy constructor, so no Cloneable interface is needed.
        return new VisibilitySummary(this);
    }

    private VisibilitySummary(final VisibilitySummary orig) {
        this.minVisibility = orig.minVisibility;
        this.meanVisibility = orig.meanVisibility;
        this.maxVisibility = orig.maxVisibility;
    }

    public String getMinVisibility() {                   return minVisibility;                         }
    public String getMeanVisibility() {                 return meanVisibility;                           }
    public String getMaxVisibility() {                    return maxVisibility;                           }

    @Override
    public boolean equals(final Object obj) {
        // Identity gives true, null or a non-VisibilitySummary gives false, and every other case
        // goes to fieldsEqual.
        return this == obj ? (true)
                             : obj == null ? (false)
                                               : !(obj instanceof VisibilitySummary)? (false)
                                                                                   : fieldsEqual((VisibilitySummary)
                                                                                   obj);
    }

    /**
     * Public and final. A null argument returns false rather than throwing.
     */
    public final boolean fieldsEqual(final VisibilitySummary other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            // For each field, both null means a match, exactly one null means a mismatch, and
            // otherwise String.equals decides. For example, "10" against "10" passes, while "10"
            // against "10.0" fails.
            if (!(minVisibility == null && other.minVisibility == null)) {
                if (minVisibility != null && other.minVisibility == null) {
                    return false;
                } else if (other.minVisibility != null && minVisibility == null) {
                    return false;
                } else if (!minVisibility.equals(other.minVisibility)) {
                    return false;
                }
            }
            if (!(meanVisibility == null && other.meanVisibility == null)) {
                if (meanVisibility != null && other.meanVisibility == null) {
                    return false;
                } else if (other.meanVisibility != null && meanVisibility == null) {
                    return false;
                } else if (!meanVisibility.equals(other.meanVisibility)) {
                    return false;
                }
            }
            if (!(maxVisibility == null && other.maxVisibility == null)) {
                if (maxVisibility != null && other.maxVisibility == null) {
                    return false;
                } else if (other.maxVisibility != null && maxVisibility == null) {
                    return false;
                } else if (!maxVisibility.equals(other.maxVisibility)) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        // With all three fields null the hash is 1 → 31 → 961 → 29791. Since equal summaries hold
        // equal Strings in every slot, they always hash alike.
        return Arrays.hashCode(new Object[] {
                                minVisibility,
                                meanVisibility,
                                maxVisibility
        });
    }

    @Override
    public String toString() {
        // A serialization failure leaves this empty string as the result.
        String result = "";
        try {
            result = mapper.writeValueAsString(this);
        } catch (Exception ex) {
        }
        return result;
    }
}
