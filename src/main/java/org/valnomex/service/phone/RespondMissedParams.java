/*
 * Carries a token string and a RequestInfo as public Jackson-mapped fields, with toString
 * rendering them as JSON.
 */
package org.valnomex.service.phone;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.RequestInfo;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class RespondMissedParams
{
    /**
     * One mapper, shared by all instances, does the JSON writing.
     */
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * The oauth token for the service.
     */
    @JsonProperty
    public String oauthToken;

    /**
     * Information about the request.
     */
    @JsonProperty
    public RequestInfo requestInfo;

    @Override
    public String toString() {
        String output = "";
        try {
            // A failed write is dropped and leaves the empty string as the result.
            output = mapper.writeValueAsString(this);
        } catch(final Exception e){
        }
        return output;
    }
}
