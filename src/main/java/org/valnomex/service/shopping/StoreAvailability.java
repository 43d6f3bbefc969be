/*
 * Carries no data of its own: every StoreAvailability equals every other, hashCode is constant,
 * and toString serializes through a shared Jackson mapper, returning the empty string if that
 * fails.
 */
package org.valnomex.service.shopping;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class StoreAvailability {
    private final static ObjectMapper mapper = new ObjectMapper();

    public boolean equals(Object other) {
        boolean isTypeOf;
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        }
        
        isTypeOf = other instanceof StoreAvailability;
        if (!isTypeOf) {
            return false;
        }
        // With no fields to compare, passing the type check is enough for equality, subclasses
        // included.
        return true;
    }
    
    public String toString() {
        String jsonString = "";
        try {
            jsonString = mapper.writeValueAsString(this);
        } catch (Exception ignore) {
        }
        return jsonString;
    }
       
    public int hashCode() {
        // Any two instances are equal, so all hash alike.
        return 0;
    }
}
