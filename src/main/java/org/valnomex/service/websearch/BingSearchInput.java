/*
 * Holds the free-text query sent to a Bing search as a mutable value object that Jackson reads and
 * writes as JSON. Copying, equality, hashing and the JSON text all rest on its one public field,
 * so a new field has to be threaded through each of these.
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
public class BingSearchInput {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * The free-text search query.
     */
    public String searchQuery;

    @Override
    public Object clone() {
        // Copies via the private constructor; the new object shares the same immutable query
        // string.
        return new BingSearchInput(this);
    }

    /** Create an empty object. */
    public BingSearchInput() {
    }

    /** Create a copy of an object. */
    private BingSearchInput(BingSearchInput other) {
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
        // A query of null on both sides counts as equal; a null on one side, any other type, or a
        // differing query is unequal.
        if (!(this == obj)) {
            if (obj == null) {
                result = false;
            } else {
                if (obj instanceof BingSearchInput) {
                    BingSearchInput other = ((BingSearchInput) obj);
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
                                        // Both queries are non-null here because the one-null
                                        // cases were handled above.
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
        // Uses the same single field as equals, so equal inputs hash alike; a null query gives 31.
        return Arrays.hashCode(new Object[]{this.searchQuery});
    }

    @Override
    public String toString() {
        String result;
        try {
            // Serialization errors give back an empty string rather than an exception.
            result = mapper.writeValueAsString(this);
        } catch (Exception ex) {
            result = "";
        }
        return result;
    }

}
