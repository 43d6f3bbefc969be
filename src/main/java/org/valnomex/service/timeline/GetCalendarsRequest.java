/*
 * Carries the auth token for a calendar-list request. It is built either empty for Jackson or from
 * a string that may be a JSON request or the bare token. Equality and hashing use only authToken,
 * and toString writes the request back out as JSON.
 */
package org.valnomex.service.timeline;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class GetCalendarsRequest {
    private static final ObjectMapper mapper = new ObjectMapper();

    public String authToken;

    public GetCalendarsRequest() {}

    /**
     * A JSON object such as {"authToken":"abc"} yields the token abc; any input the mapper cannot
     * read, such as plain abc, becomes the token unchanged.
     */
    public GetCalendarsRequest(String jsonString) {
        // Try to read the argument as a JSON request
        try {
            GetCalendarsRequest obj = mapper.readValue(jsonString, GetCalendarsRequest.class);
            this.authToken = obj.authToken;
        } catch (Exception e) {
            // Not JSON: use the argument as the token itself
            this.authToken = jsonString;
        }
    }

    public String getAuthToken() 
    {
        return authToken;
    }


    
    /**
     * Two requests are equal when their tokens are both null or are equal strings.
     */
    @Override public boolean equals(Object obj) {
        if (obj != null && obj instanceof GetCalendarsRequest) {
            GetCalendarsRequest obj1 = (GetCalendarsRequest)obj;
            if (obj1 == null) return false;

            boolean thisAuthToken        = authToken      != null;
            boolean obj1AuthToken        = obj1.authToken  != null;
            boolean authTokenEqual       = ((thisAuthToken && obj1AuthToken && authToken.equals(obj1.authToken))
                    || (!thisAuthToken && !obj1AuthToken));
            
            return (authTokenEqual);
        } else {
            return false;
        }
    }

    @Override public String toString() {
        String json = "";
        try {
            json = mapper.writeValueAsString(this);
        } catch (Exception e) {
            
        }
        return json;
    }

    @Override public int hashCode() {
        return Arrays.hashCode(new Object[]{
            authToken
        });
    }
}
