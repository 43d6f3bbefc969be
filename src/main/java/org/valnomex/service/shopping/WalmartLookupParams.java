/*
 * Holds a list of UPC strings to look up, bound to JSON through Jackson auto-detection. equals and
 * hashCode both rest on the list alone, and toString returns its JSON form or the empty string if
 * writing fails.
 */
package org.valnomex.service.shopping;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class WalmartLookupParams {
    private final static ObjectMapper mapper = new ObjectMapper();
    public List<String> upcs;
    public List<String> getUpcs() {
        return upcs;
    }

    public boolean equals(Object other) {
        boolean isTypeOf;
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        }
        
        isTypeOf = other instanceof WalmartLookupParams;
        if (!isTypeOf) {
            return false;
        }
        WalmartLookupParams that = (WalmartLookupParams)other;

        boolean isUpcsEquals = false;        
        if (this == that) {
            isUpcsEquals = true;
        } else if (that == null) {        
            isUpcsEquals = false;
        } else {

            boolean b1 = upcs != null;
            boolean b2 = that.upcs != null;
            if (b1 || b2) {
                // List.equals compares element by element in order: ["a","b"] matches ["a","b"]
                // but not ["b","a"], and an empty list does not match null.
                if (!(b1 && b2 && upcs.equals(that.upcs))) {
                    return false;
                }
            } 
            isUpcsEquals = true;
        }
        return isUpcsEquals;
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
        // List.hashCode is order-sensitive too, which keeps it consistent with the ordered
        // comparison in equals.
        return Arrays.hashCode(new Object[]{upcs});
    }
}
