package org.valnomex.service.shopping;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * A category with its parent category.
 */
@JsonAutoDetect
public class Category {
    /**
     * One shared mapper serves every toString call on this class, so none is built per call.
     */
    private static final ObjectMapper mapper = new ObjectMapper();
    /**
     * The name of the parent category.
     */
    public String parent;
    /**
     * The name of the category.
     */
    public String name;

    /**
     * The getter for {@link #parent}.
     *
     * @return the value for {@link #parent}
     */
    public String getParent() {
        return this.parent;
    }

    /**
     * The getter for {@link #name}.
     *
     * @return the value for {@link #name}
     */
    public String getName() {
        return this.name;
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
        } else if (o != null && o instanceof Category) {
            // The instanceof test already rules out null, so hasSameFields always gets a non-null
            // Category here.
            result = hasSameFields((Category) o);
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Compares this instance with the given one field by field.
     *
     * @param o the Category instance to compare.
     * @return whether or not all fields are equal.
     */
    public final boolean hasSameFields(final Category o) {
        final boolean result;
        if (this == o) {
            result = true;
        } else if (o != null) {
            // Two null parents count as equal. A null and a non-null parent never match. Otherwise
            // String.equals decides.
            final boolean l0 = parent != null;
            final boolean l1 = o.parent != null;
            // Both parents are null, so this field matches and the check moves on to name.
            if (!(l0 || l1)) {
            } else {
                if (!(l0 && l1)) {
                    result = false;
                    return result;
                } else if (!parent.equals(o.parent)) {
                    result = false;
                    return result;
                }
            }
            // Name follows the same rule as parent. This method and equals must check the same
            // fields that hashCode hashes.
            final boolean l2 = name != null;
            final boolean l3 = o.name != null;
            if (!(l2 || l3)) {
            } else {
                if (!(l2 && l3)) {
                    result = false;
                    return result;
                } else if (!name.equals(o.name)) {
                    result = false;
                    return result;
                }
            }
            result = true;
        } else {
            // A null argument is never equal, even though equals never passes one in.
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
            // Serializes the public fields as JSON, e.g. {"parent":"Food","name":"Bakery"}.
            result = mapper.writeValueAsString(this);
        } catch (final Exception e) {
            // Any serialization failure gives an empty string instead of an exception, so callers
            // always get a non-null value.
            result = "";
        }
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Hashes parent then name, with nulls allowed. Objects that are equal by hasSameFields get
        // the same hash, since both use String values.
        return Arrays.hashCode(new Object[] { parent, name });
    }
}
