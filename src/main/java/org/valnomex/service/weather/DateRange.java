/*
 * Holds a start and end date as nullable Long values, with field-wise equality, a shallow clone
 * and JSON rendering in toString. equals passes any DateRange to sameFieldsAs, which compares the
 * start and then the end. sameFieldsAs is public, so callers can also use it directly.
 */
package org.valnomex.service.weather;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class DateRange {
    // ------------------------------ FIELDS ------------------------------

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    public Long startDate;
    /**
     * No ordering between startDate and endDate is enforced here; an end before the start, or a
     * null bound, is stored as given.
     */
    public Long endDate;

    // --------------------------- OVERRIDES ---------------------------

    @Override
    public Object clone() {
        // Both fields are immutable Long values, so this shallow copy is fully independent of the
        // original.
        return new DateRange(this);
    }

    public DateRange() {
    }

    // Shallow copy used by clone()
    private DateRange(DateRange other) {
        startDate = other.startDate;
        endDate = other.endDate;
    }

    // -------------------------- OTHER METHODS --------------------------


    public Long getStartDate() {
        return startDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    @Override
    public boolean equals(Object o) {
        boolean areEqual = false;

        if (this == o) {
            areEqual = true;
        } else if (o == null) {
            areEqual = false;
        } else if (o instanceof DateRange) {
            final DateRange other = (DateRange) o;
            areEqual = sameFieldsAs(other);
        }

        return areEqual;
    }

    /**
     * A null argument yields false; two ranges whose bounds are both null compare equal.
     */
    public final boolean sameFieldsAs(DateRange other) {
        boolean areEqual = true;

        if (this == other) {
            areEqual = true;
        } else if (other == null) {
            areEqual = false;
        } else {
            areEqual = true;
            if (areEqual) {
                if (startDate == null && other.startDate == null) {
                    // Neither is set; don't need to check anything...
                } else if (startDate != null && other.startDate == null) {
                    // One is set, one is null; not equal:
                    areEqual = false;
                } else if (other.startDate != null && startDate == null) {
                    areEqual = false;
                } else if (!startDate.equals(other.startDate)) {
                    areEqual = false;
                }
            }

            // Skipped once startDate differs; for example, starts of 100 and 200 give false
            // without reading endDate.
            if (areEqual) {
                if (endDate == null && other.endDate == null) {
                    // Neither is set; don't need to check anything...
                } else if (endDate != null && other.endDate == null) {
                    // One is set, one is null; not equal:
                    areEqual = false;
                } else if (other.endDate != null && endDate == null) {
                    areEqual = false;
                } else if (!endDate.equals(other.endDate)) {
                    areEqual = false;
                }
            }
        }

        return areEqual;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as sameFieldsAs, so ranges it calls equal share a hash code.
        return Arrays.hashCode(new Object[]{startDate, endDate});
    }

    @Override
    public String toString() {
        String out = "";

        try {
            // Returns the empty string if the mapper throws.
            out = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }

        return out;
    }
}
