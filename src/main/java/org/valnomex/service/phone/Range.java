/*
 * Holds an optional pair of Long bounds as a Jackson-mapped value object. Equality, hashing and
 * cloning all use exactly the two fields from and to, so two ranges with the same bounds, both
 * null included, act as the same map key.
 */
package org.valnomex.service.phone;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * The property order fixes the JSON key sequence, so from is always written before to.
 */
@JsonAutoDetect
@JsonPropertyOrder({"from", "to"})
public class Range {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone() {
        // Copies the two Long references; Long is immutable, so the clone shares no changeable
        // state with the original.
        return new Range(this);
    }

    // Jackson needs this no-argument constructor to create an instance before it fills the public
    // fields.
    public Range() { }

    private Range(final Range original) {
        this.from = original.from;
        this.to = original.to;
    }

    /*
    * Start of the range
    */
    public java.lang.Long from;

    /*
    * End of the range
    */
    public java.lang.Long to;

    public java.lang.Long getFrom() {
        return from;
    }

    public java.lang.Long getTo() {
        return to;
    }

    @Override
    public boolean equals(final Object obj) {
        boolean result = false;
        if (this == obj) {
            result = true;
        } else if (obj == null) {
            result = false;
        } else if (obj instanceof Range) {
            final Range jObj = (Range) obj;
            // Any Range, subclasses included, is compared field by field; other types fall through
            // and leave result false.
            result = fieldsEqual(jObj);
        }
        return result;
    }

    // Public and final so callers holding a Range can compare directly; returns true only when
    // both bounds match under the null rules below.
    public final boolean fieldsEqual(final Range otherObj) {
        boolean result = false;
        if (this == otherObj) {
            result = true;
        } else if (otherObj == null) {
            result = false;
        } else {
            //from
            if (this.from != null || otherObj.from != null) {
                if (this.from != null && otherObj.from == null) {
                    return false;
                }
                if (otherObj.from != null && this.from == null) {
                    return false;
                }
                // Both values are non-null here, since the checks above already returned when
                // exactly one was null; when both are null the whole block is skipped and they
                // count as equal.
                if (!this.from.equals(otherObj.from)) {
                    return false;
                }
            }
            //to
            if (this.to != null || otherObj.to != null) {
                if (this.to != null && otherObj.to == null) {
                    return false;
                }
                if (otherObj.to != null && this.to == null) {
                    return false;
                }
                if (!this.to.equals(otherObj.to)) {
                    return false;
                }
            }
            result = true;
        }
        return result;

    }

    /**
     * Calculates hashCode for instance of Range.
     *
     * @return hashCode.
     */
    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal ranges hash alike; from=1, to=2
        // gives 31*(31*1+1)+2 = 994, and both null gives 961.
        return Arrays.hashCode(new Object[] {this.from,this.to});
    }

    @Override
    public String toString() {
        String output = "";
        try {
            // If the mapper throws, the exception is dropped and the empty string set above is
            // returned.
            output = mapper.writeValueAsString(this);
        } catch(final Exception e){
        }
        return output;
    }


}
