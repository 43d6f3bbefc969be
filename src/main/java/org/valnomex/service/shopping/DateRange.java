package org.valnomex.service.shopping;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * A range between a start date and an end date.
 */
@JsonAutoDetect
public class DateRange {
    /**
     * One shared mapper serves every toString call on this class.
     */
    private static final ObjectMapper mapper = new ObjectMapper();
    /**
     * The start date of the range.
     */
    public Long startDate;
    /**
     * The end date of the range.
     */
    public Long endDate;

    /**
     * The getter for {@link #startDate}.
     *
     * @return the value for {@link #startDate}
     */
    public Long getStartDate() {
        return this.startDate;
    }

    /**
     * The getter for {@link #endDate}.
     *
     * @return the value for {@link #endDate}
     */
    public Long getEndDate() {
        return this.endDate;
    }

    /**
     * The default {@link Object#equals} implementation.
     *
     * @param o the instance to compare against.
     * @return whether or not the instances are equal.
     */
    @Override
    public boolean equals(final Object o) {
        final boolean result;
        if (this == o) {
            result = true;
        } else if (o != null && o instanceof DateRange) {
            // The instanceof test rules out null, so hasSameFields always gets a non-null
            // DateRange.
            result = hasSameFields((DateRange) o);
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Compares this instance with the given one field by field.
     *
     * @param o the DateRange instance to compare.
     * @return whether or not all fields are equal.
     */
    public final boolean hasSameFields(final DateRange o) {
        final boolean result;
        if (this == o) {
            result = true;
        } else if (o != null) {
            // Compares start dates by Long value, not by reference. Both null counts as a match,
            // and exactly one null never does.
            final boolean l0 = startDate != null;
            final boolean l1 = o.startDate != null;
            if (!(l0 || l1)) {
            } else {
                if (!(l0 && l1)) {
                    result = false;
                    return result;
                } else if (!startDate.equals(o.startDate)) {
                    result = false;
                    return result;
                }
            }
            // The end date follows the same null rule. This must stay in step with the fields
            // listed in hashCode.
            final boolean l2 = endDate != null;
            final boolean l3 = o.endDate != null;
            if (!(l2 || l3)) {
            } else {
                if (!(l2 && l3)) {
                    result = false;
                    return result;
                } else if (!endDate.equals(o.endDate)) {
                    result = false;
                    return result;
                }
            }
            result = true;
        } else {
            // A null argument is never equal.
            result = false;
        }
        return result;
    }

    /**
     * The default {@link Object#toString} implementation.
     *
     * @return the String representation.
     */
    @Override
    public String toString() {
        String result;
        try {
            // Writes the two Long fields as JSON numbers, e.g. {"startDate":100,"endDate":200}. A
            // null field is written as null.
            result = mapper.writeValueAsString(this);
        } catch (final Exception e) {
            // A serialization failure yields an empty string, never an exception.
            result = "";
        }
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Hashes startDate then endDate, with nulls allowed. Equal Long values give equal hashes.
        return Arrays.hashCode(new Object[] { startDate, endDate });
    }
}
