package org.valnomex.service.calendar;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * A range to be used for either a date range or time range.
 */
@JsonAutoDetect
public class Range {
    /** Beginning of range. */
    public Long from;
    /** TO of range. */
    public Long to;

    /**
     * @return the beginning of range.
     */
    public Long getFrom() {
        // This may be null when the range has no lower bound set.
        return from;
    }

    /**
     * @return the TO of range.
     */
    public Long getTo() {
        return to;
    }

    @Override
    public boolean equals(Object o) {
        // Only Range instances are passed on. Null or any other type gives false without calling
        // isSameRange.
        return (o != null && (o instanceof Range)) ? isSameRange((Range) o) : false;
    }

    /**
     * This is final so that equals and the request and response classes that compare ranges
     * through it cannot change behaviour in a subclass. A null argument gives false.
     */
    public final boolean isSameRange(Range tmp) {
        boolean bRetval = false;
        if (tmp != null) {
            boolean bR1 = (from != null);
            boolean bR1Tmp = (tmp.from != null);
            // Both ends null is a match. A null end never equals a set end, and set ends are
            // compared by Long value.
            boolean bFrom = (bR1 == false && bR1Tmp == false) || (bR1 == true && bR1Tmp == true && from.equals(tmp.from));
            boolean bR2 = (to != null);
            boolean bR2Tmp = (tmp.to != null);
            boolean bTo = (bR2 == false && bR2Tmp == false) || (bR2 == true && bR2Tmp == true && to.equals(tmp.to));
            bRetval = bFrom && bTo;
        }
        return bRetval;
    }

    /**
     * Convert the Range into a string
     */
    public String toString() {
        // Returns "" if JSON serialization throws.
        String retval = "";

        try {
            ObjectMapper mapper = new ObjectMapper();
            retval = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }

        return retval;
    }

    @Override
    public int hashCode() {
        // The hash is based on from and then to, matching what isSameRange compares. A range with
        // both ends null hashes to a fixed value.
        return Arrays.hashCode(new Object[] { from, to });
    }
}
