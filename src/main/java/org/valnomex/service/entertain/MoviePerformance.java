/*
 * Holds one performance as an id string and a time string, both public and written to JSON by
 * Jackson in that order. Equality and hash code are built from the same two fields, so instances
 * that compare equal also hash alike. toString renders the object through one ObjectMapper shared
 * by every instance of the class.
 */
package org.valnomex.service.entertain;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({
    "id",
    "time"
})
public class MoviePerformance {

    public String id;
    public String time;

    // Builds the copy through the private copy-constructor rather than super.clone; since both
    // fields are immutable strings, the copy cannot be changed through the original.
    @Override
    public Object clone() {
        return new MoviePerformance(this);
    }

    /**
     * Default constructor
     */
    public MoviePerformance() {}

    /**
     * Copy-constructor
     */
    private MoviePerformance(MoviePerformance instance) {
        this.id = instance.id;
        this.time = instance.time;
    }

    /**
     * 
     * @return
     *         the value of field 'id'
     */
    public String getId() {
        return id;
    }

    /**
     * 
     * @return
     *         the value of field 'time'
     */
    public String getTime() {
        return time;
    }

    @Override
    public boolean equals(Object obj) {
        // Starts as true and is set false only on a mismatch; each failing check returns at once,
        // so later fields are not examined.
        boolean equal = true;
        if (this == obj) {
            return equal;
        }
        if (obj == null) {
            equal = false;
            return equal;
        }
        if ((obj instanceof MoviePerformance) == false) {
            equal = false;
            return equal;
        }
        final MoviePerformance that = ((MoviePerformance) obj);
        if (this == that) {
            return equal;
        }
        if (that == null) {
            equal = false;
            return equal;
        }
        // Two null ids count as equal; one null against a non-null id is unequal; otherwise
        // String.equals decides, so "A1" and "a1" differ.
        if (this.id == null && that.id == null) {
        } else {
            if(this.id == null && that.id != null){
                return false;
            }
            if(that.id == null && this.id != null){
                return false;
            }
            if (this.id.equals(that.id) == false) {
                return false;
            }
        }
        if (this.time == null && that.time == null) {
        } else {
            if (this.time == null) {
                equal = false;
                return equal;
            } else {
                if (that.time == null) {
                    equal = false;
                    return equal;
                } else {
                    if (this.time.equals(that.time) == false) {
                        equal = false;
                        return equal;
                    }
                }
            }
        }
        return equal;
    }

    // Hashes the same two fields that equals compares, with a null field contributing 0; for id
    // and time both null the result is 31 * (31 * 1 + 0) + 0 = 961.
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {
            this.id,
            this.time
        });
    }
    
    // Created once when the class loads and reused by every toString call.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * Returns a JSON string representation of this object
     * or an empty string in case of an exception.
     * 
     */
    @Override
    public String toString() {
        String jsonStr = "";
        try {
            jsonStr = mapper.writeValueAsString(this);
        }
        // A formatting error is not propagated, hence the catch-all exception.
        catch (Exception ex) {
            // we return the default empty string representation
        }
        return jsonStr;
    }
}
