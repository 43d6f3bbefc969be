/*
 * Bundles a TextSendInput with a token string and a RequestInfo as public Jackson-mapped fields;
 * toString writes all three out as JSON.
 */
package org.valnomex.service.phone;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.RequestInfo;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class SendTextParams
{
    /**
     * Static, so every instance writes through the same mapper.
     */
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /*
     * Text send input
     */
    @JsonProperty
    public TextSendInput input;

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
            // When writing throws, the exception is discarded and the empty string is returned.
            output = mapper.writeValueAsString(this);
        } catch(final Exception e){
        }
        return output;
    }
}
