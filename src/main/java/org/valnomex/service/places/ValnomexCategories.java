/*
 * Wraps one list of ValnomexCategory in a public field for Jackson binding. Equality and hashing
 * are based only on that list, and toString writes the wrapper as JSON with its own mapper.
 */
package org.valnomex.service.places;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.conceptmap.ValnomexCategory;

/**
 * A ValnomexCategories object contains categories for a place's category.
 * 
 */
@JsonAutoDetect
public class ValnomexCategories {

    /**
     * Built with default settings rather than taken from JsonMappers.LENIENT.
     */
    private static final ObjectMapper mapper = new ObjectMapper();

    public List<ValnomexCategory> valnomexCategories;

    public ValnomexCategories() {
    }

    /**
     * Contains a list of venue categories
     */
    public List<ValnomexCategory> getValnomexCategories() {
        return this.valnomexCategories;
    }

    /**
     * Equal when both lists are null, or both are non-null and List.equals holds. Order matters,
     * and each ValnomexCategory decides its own equality.
     */
    @Override
    public boolean equals(final Object obj) {
        // Starts false and becomes true only when an identity check or the list test passes.
        boolean result = false;
        if (this == obj) {
            result = true;
        } else if (obj == null) {
            result = false;
        } else if (!(obj instanceof ValnomexCategories)) {
            result = false;
        } else {
            final ValnomexCategories other = (ValnomexCategories)obj;
            if (this == other) {
                result = true;
            } else if (other == null) {
                result = false;
            } else {
                boolean b1 = false, b2 = false;
                b1 = (this.valnomexCategories != null);
                b2 = (other.valnomexCategories != null);
                if ((!b1 && !b2) || (b1 && b2 && this.valnomexCategories.equals(other.valnomexCategories))) {
                    result = true;
                }
            }
        }
        return result;
    }

    @Override
    public String toString() {
        try {
            // A serialization failure yields an empty string.
            return mapper.writeValueAsString(this);
        } catch (final Exception e) {
            return "";
        }
    }

    @Override
    public int hashCode() {
        // Hashes the list alone; with Arrays.hashCode a null list counts as 0.
        return Arrays.hashCode(new Object[] { this.valnomexCategories });
    }
}
