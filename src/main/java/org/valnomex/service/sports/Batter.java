/*
 * Records a batter's name with hits and misses kept as text, which Jackson writes in name, hits,
 * misses order. equals compares the three strings inline and null-safely, hashCode folds their
 * hashes, and toString renders JSON through the shared mapper.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({ "name", "hits", "misses", })
public class Batter {

    private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public String name;

    // Kept as a String, so equality is textual: "3" and "03" are not equal even though they read
    // as the same number.
    public String hits;

    public String misses;

    @Override
    public Object clone() {
        return new Batter(this);
    }

    public Batter() {
    }

    // All three fields are immutable Strings, so this reference copy behaves like a full copy.
    private Batter(Batter other) {
        this.name = other.name;
        this.hits = other.hits;
        this.misses = other.misses;
    }

    public String getName() {
        return name;
    }

    public String getHits() {
        return hits;
    }

    public String getMisses() {
        return misses;
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (other == null) {
            result = false;
        } else {
            if (other instanceof Batter) {
                Batter that = ((Batter) other);
                result = this == that;
                if (!result) {
                    if (that == null) {
                        result = false;
                    } else {
                        if (((this.name == null)&&(that.name == null))||((this.name!= null)&&this.name.equals(that.name))) {
                            if (((this.hits == null)&&(that.hits == null))||((this.hits!= null)&&this.hits.equals(that.hits))) {
                                if (((this.misses == null)&&(that.misses == null))||((this.misses!= null)&&this.misses.equals(that.misses))) {
                                    result = true;
                                } else {
                                    result = false;
                                }
                            } else {
                                result = false;
                            }
                        } else {
                            result = false;
                        }
                    }
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // With all three fields null the array is {0, 0, 0}, and Arrays.hashCode returns
        // ((1*31+0)*31+0)*31+0 = 29791.
        return Arrays.hashCode(new Object[]{(this.name!= null)?this.name.hashCode():0,(this.hits!= null)?this.hits.hashCode():0,(this.misses!= null)?this.misses.hashCode():0});
    }

    @Override
    public String toString() {
        String toString;
        try {
            // Serialization failure is reduced to an empty string.
            toString = mapper.writeValueAsString(this);
        } catch (Exception ex) {
            toString = "";
        }
        return toString;
    }

}
