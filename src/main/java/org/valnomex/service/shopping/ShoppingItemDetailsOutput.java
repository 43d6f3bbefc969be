/*
 * Wraps one ShoppingItem as a platform response that Jackson can serialize. equals compares only
 * the wrapped item, through its fieldsEqual method rather than equals, and toString emits JSON
 * through a mapper shared by all instances.
 */
package org.valnomex.service.shopping;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;

@JsonAutoDetect
public class ShoppingItemDetailsOutput extends PlatformResponse {
    private final static ObjectMapper mapper = new ObjectMapper();
    public org.valnomex.service.shopping.ShoppingItem itemDetails;
    public org.valnomex.service.shopping.ShoppingItem getItemDetails() {
        return itemDetails;
    }

    public boolean equals(Object other) {
        boolean isTypeOf;
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        }
        
        isTypeOf = other instanceof ShoppingItemDetailsOutput;
        if (!isTypeOf) {
            return false;
        }
        ShoppingItemDetailsOutput that = (ShoppingItemDetailsOutput)other;

        boolean isItemDetailsEquals = false;        
        if (this == that) {
            isItemDetailsEquals = true;
        } else if (that == null) {        
            isItemDetailsEquals = false;
        } else {

            boolean b1 = itemDetails != null;
            boolean b2 = that.itemDetails != null;
            if (b1 || b2) {
                // Both null counts as equal and exactly one null fails; otherwise the result is
                // whatever ShoppingItem.fieldsEqual reports. State inherited from PlatformResponse
                // is not compared here.
                if (!(b1 && b2 && itemDetails.fieldsEqual(that.itemDetails))) {
                    return false;
                }
            } 
            isItemDetailsEquals = true;
        }
        
        return isItemDetailsEquals;
    }
    
    public String toString() {
        String jsonString = "";
        try {
            // If writing JSON throws, the exception is dropped and the empty string is returned.
            jsonString = mapper.writeValueAsString(this);
        } catch (Exception ignore) {
        }
        return jsonString;
    }
       
    
    public int hashCode() {                
        // Uses only itemDetails, the same field that equals compares.
        return Arrays.hashCode(new Object[]{itemDetails});
    }
}
