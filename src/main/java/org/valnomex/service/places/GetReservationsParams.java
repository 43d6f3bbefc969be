/*
 * Bundles the reservation input, an OAuth token and the request information as JSON properties.
 * toString renders them as JSON through a mapper that every instance shares.
 */
package org.valnomex.service.places;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.RequestInfo;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class GetReservationsParams {

    @JsonProperty
    public GetRestaurantReservationsInput input;
    @JsonProperty
    public String oauthToken;
    @JsonProperty
    public RequestInfo requestInfo;
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public String toString() {
        String output = "";
        try {
            // Serialization failures are swallowed, so a failed write returns the empty string it
            // started with.
            output = mapper.writeValueAsString(this);
        } catch(Exception e) { }
        return output;
    }

}
