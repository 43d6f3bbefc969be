/*
 * Models one named product specification as a name string and a value string, serialized by
 * Jackson through its public fields and getters. equals and hashCode both use exactly name and
 * value, null-safely, and toString renders JSON with a class-wide mapper.
 */
package org.valnomex.service.shopping;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class Specification {
    private final static ObjectMapper mapper = new ObjectMapper();
    public String name;
    /**
     * @return Name of the specification
     */
    public String getName() {
        return name;
    }
    public String value;
    /**
     * @return Value for the spec
     */
    public String getValue() {
        return value;
    }

    public boolean equals(Object other) {
        boolean isTypeOf;
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        }
        
        isTypeOf = other instanceof Specification;
        if (!isTypeOf) {
            return false;
        }
        Specification that = (Specification)other;

        boolean isNameEquals = false;        
        if (this == that) {
            isNameEquals = true;
        } else if (that == null) {        
            isNameEquals = false;
        } else {

            // Two nulls match and a null against a non-null does not; "Color" vs "Color" passes,
            // but "Color" vs "color" fails because String.equals is case-sensitive.
            boolean b1 = name != null;
            boolean b2 = that.name != null;
            if (b1 || b2) {
                if (!(b1 && b2 && name.equals(that.name))) {
                    return false;
                }
            } 
            isNameEquals = true;
        }
        
        boolean isValueEquals = false;        
        if (this == that) {
            isValueEquals = true;
        } else if (that == null) {        
            isValueEquals = false;
        } else {

            // Reached only after the names matched, so value now decides the outcome; the first
            // mismatch returns false without checking further.
            boolean b1 = value != null;
            boolean b2 = that.value != null;
            if (b1 || b2) {
                if (!(b1 && b2 && value.equals(that.value))) {
                    return false;
                }
            } 
            isValueEquals = true;
        }
        return isNameEquals && isValueEquals;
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
        // A null name or value contributes 0 to the hash, in line with equals treating two nulls
        // as a match.
        return Arrays.hashCode(new Object[]{name, value});
    }
}
