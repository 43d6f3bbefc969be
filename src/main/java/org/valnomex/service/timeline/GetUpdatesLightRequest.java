/*
 * Request that carries only a timestamp, and is compared, hashed and printed as JSON by that one
 * value.
 */
package org.valnomex.service.timeline;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class GetUpdatesLightRequest {
    private static final ObjectMapper mapper = new ObjectMapper();

    public Long timestamp;

    public Long getTimestamp() 
    {
        return timestamp;
    }


    
    /**
     * Equal when both timestamps are null or hold the same value; Long.equals compares values, not
     * identity, so two separately boxed 5L values match.
     */
    @Override public boolean equals(Object obj) {
        if (obj != null && obj instanceof GetUpdatesLightRequest) {
            GetUpdatesLightRequest obj1 = (GetUpdatesLightRequest)obj;
            if (obj1 == null) return false;

            boolean thisTimestamp        = timestamp      != null;
            boolean obj1Timestamp        = obj1.timestamp  != null;
            boolean timestampEqual       = ((thisTimestamp && obj1Timestamp && timestamp.equals(obj1.timestamp))
                    || (!thisTimestamp && !obj1Timestamp));
            
            return ( timestampEqual);
        } else {
            return false;
        }
    }

    /**
     * Returns JSON, or an empty string if the mapper throws.
     */
    @Override public String toString() {
        String json = "";
        try {
            json = mapper.writeValueAsString(this);
        } catch (Exception e) {
            
        }
        return json;
    }

    /**
     * Hashes the timestamp alone, which keeps it in step with equals.
     */
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[]{
            timestamp
        });
    }
}
