/*
 * Represents a featured item as an item id plus a numeric timestamp, both optional. Jackson
 * auto-detects its public members, with annotations on the getters naming the JSON properties.
 * equals and hashCode cover the same two fields, and toString writes JSON through a shared mapper.
 */
package org.valnomex.service.shopping;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class WalmartFeaturedItem {
    private final static ObjectMapper mapper = new ObjectMapper();
    public String itemId;
    /**
     * Jackson uses the name _id for the value this getter returns.
     */
    @JsonProperty("_id")
    public String getItemId() {
        return itemId;
    }
    public Long timestamp;
    @JsonProperty("timestamp")
    public Long getTimestamp() {
        return timestamp;
    }

    public boolean equals(Object other) {
        boolean isTypeOf;
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        }
        
        isTypeOf = other instanceof WalmartFeaturedItem;
        if (!isTypeOf) {
            return false;
        }
        WalmartFeaturedItem that = (WalmartFeaturedItem)other;

        boolean isItemIdEquals = false;        
        if (this == that) {
            isItemIdEquals = true;
        } else if (that == null) {        
            isItemIdEquals = false;
        } else {

            boolean b1 = itemId != null;
            boolean b2 = that.itemId != null;
            if (b1 || b2) {
                if (!(b1 && b2 && itemId.equals(that.itemId))) {
                    return false;
                }
            } 
            isItemIdEquals = true;
        }
        
        boolean isTimestampEquals = false;        
        if (this == that) {
            isTimestampEquals = true;
        } else if (that == null) {        
            isTimestampEquals = false;
        } else {

            // Long.equals compares boxed values, so two separate Long objects holding 1000 match,
            // while 1000 against null fails.
            boolean b1 = timestamp != null;
            boolean b2 = that.timestamp != null;
            if (b1 || b2) {
                if (!(b1 && b2 && timestamp.equals(that.timestamp))) {
                    return false;
                }
            } 
            isTimestampEquals = true;
        }
        return isItemIdEquals && isTimestampEquals;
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
        // Both fields feed the hash, and a null timestamp contributes 0.
        return Arrays.hashCode(new Object[]{itemId, timestamp});
    }
}
