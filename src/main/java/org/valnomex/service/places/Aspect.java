/*
 * Carries a rating and a type string as a nullable JSON-mapped value, with copy, equality, hashing
 * and JSON-text rendering. Equality and hashing both use rating then type, and a pair of nulls
 * counts as equal.
 */
package org.valnomex.service.places;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class Aspect
{
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    public Integer rating;
    public String type;

    @Override
    public Object clone() {
        return new Aspect(this);
    }

    public Aspect() {
    }

    private Aspect(Aspect that) {
        this.rating = that.rating;
        this.type = that.type;
    }

    public Integer getRating() {
        return this.rating;
    }

    public String getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof Aspect) {
            Aspect that = ((Aspect) obj);
            if (this == that) {
                return true;
            } else if (that == null) {
                return false;
            } else if (this.rating == null && that.rating == null) {
            } else if ((this.rating!= null && that.rating == null)||(that.rating!= null && this.rating == null)||(!this.rating.equals(that.rating))) {
                return false;
            }
            if (this.type == null && that.type == null) {
            } else if ((this.type!= null && that.type == null)||(that.type!= null && this.type == null)||(!this.type.equals(that.type))) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Nulls hash as 0, so an Aspect with both fields null hashes to 31 * (31 * 1 + 0) + 0 =
        // 961.
        return Arrays.hashCode(new Object[] {
            this.rating,
            this.type
        });
    }

    @Override
    public String toString() {
        String result = "";
        // Any exception from writing is discarded, leaving the empty string as the result instead
        // of propagating.
        try {
            result = mapper.writeValueAsString(this);
        } catch (Exception ex) {
        }
        return result;
    }
}
