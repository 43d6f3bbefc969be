/*
 * Wraps the action field inherited from PlatformResponse as a response type with its own copy,
 * equality, hash and JSON text, and adds no fields of its own. Copying, equality and hashing all
 * look only at action, and Jackson writes action first in the output.
 */
package org.valnomex.service.entertain;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.PlatformResponse;

/**
 * Output of the refresh categories call.
 * 
 * 
 */
@JsonAutoDetect
@JsonPropertyOrder("action")
public class RefreshCategoriesOutput
    extends PlatformResponse
{


    @Override
    public Object clone() {
        // The copy-constructor's implicit super() call runs first, so any other PlatformResponse
        // state in the copy comes from that no-argument constructor rather than from the original.
        return new RefreshCategoriesOutput(this);
    }

    /**
     * Default constructor
     */
    public RefreshCategoriesOutput() {}

    /**
     * Copy-constructor
     */
    private RefreshCategoriesOutput(RefreshCategoriesOutput instance) {
        this.action = instance.action;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return equal;
        }
        if (obj == null) {
            equal = false;
            return equal;
        }
        // instanceof also admits subclasses of this class, and rejects a plain PlatformResponse.
        if ((obj instanceof RefreshCategoriesOutput) == false) {
            equal = false;
            return equal;
        }
        final RefreshCategoriesOutput that = ((RefreshCategoriesOutput) obj);
        if (this == that) {
            return equal;
        }
        if (that == null) {
            equal = false;
            return equal;
        }
        // Two null actions count as equal; otherwise both must be non-null and equal under
        // action's own equals method.
        if (this.action == null && that.action == null) {
        } else {
            if (this.action == null) {
                equal = false;
                return equal;
            } else {
                if (that.action == null) {
                    equal = false;
                    return equal;
                } else {
                    if (this.action.equals(that.action) == false) {
                        equal = false;
                        return equal;
                    }
                }
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // With a single field the hash is 31 plus the action's hash, or 31 when action is null.
        return Arrays.hashCode(new Object[] {
            this.action
        });
    }
    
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
            // Jackson serializes the properties it detects on the whole object, with action placed
            // first by the property order set on the class.
            jsonStr = mapper.writeValueAsString(this);
        }
        // A formatting error is not propagated, hence the catch-all exception.
        catch (Exception ex) {
            // we return the default empty string representation
        }
        return jsonStr;
    }
}
