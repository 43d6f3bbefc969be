/*
 * Carries the free-text query for an Amazon search as a mutable JSON value object. Callers set the
 * public field directly, and clone, equals, hashCode and toString all derive from that one field,
 * so adding a field means updating each of them and the property order.
 */
package org.valnomex.service.websearch;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({
        "searchQuery"
})
public class AmazonSearchInput {

    // One static mapper serves every instance and is used only by toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * The free-text search query.
     */
    public String searchQuery;

    @Override
    public Object clone() {
        // Copies through the private constructor rather than Object.clone, so no
        // CloneNotSupportedException can arise; sharing the query string is harmless since strings
        // are immutable.
        return new AmazonSearchInput(this);
    }

    /** Create an empty object. */
    public AmazonSearchInput() {
    }

    /** Create a copy of an object. */
    private AmazonSearchInput(AmazonSearchInput other) {
        this.searchQuery = other.searchQuery;
    }

    /**
     * Get the free-text search query.
     */
    public String getSearchQuery() {
        return this.searchQuery;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        // Two instances are equal when both queries are null or both are non-null and equal by
        // String.equals; null or any other type is unequal.
        if (!(this == obj)) {
            if (obj == null) {
                result = false;
            } else {
                if (obj instanceof AmazonSearchInput) {
                    AmazonSearchInput other = ((AmazonSearchInput) obj);
                    if (!(this == other)) {
                        if (other == null) {
                            result = false;
                        } else {
                            if ((this.searchQuery==null)&&(other.searchQuery==null)) {
                            } else {
                                if ((this.searchQuery!=null)&&(other.searchQuery==null)) {
                                    result = false;
                                } else {
                                    if ((other.searchQuery!=null)&&(this.searchQuery==null)) {
                                        result = false;
                                    } else {
                                        if (!this.searchQuery.equals(other.searchQuery)) {
                                            result = false;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    result = false;
                }
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Hashes only the query, matching equals; a null query contributes 0, so an empty object
        // hashes to 31*1+0 = 31.
        return Arrays.hashCode(new Object[]{this.searchQuery});
    }

    @Override
    public String toString() {
        String result;
        try {
            // A serialization failure yields an empty string instead of an exception.
            result = mapper.writeValueAsString(this);
        } catch (Exception ex) {
            result = "";
        }
        return result;
    }

}
