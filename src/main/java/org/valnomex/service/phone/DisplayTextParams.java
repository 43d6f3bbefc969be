/*
 * Bundles a TextDisplayInput with an OAuth token and request information for Jackson mapping.
 * toString serializes all three fields through the shared lenient mapper and returns an empty
 * string if that fails.
 */
package org.valnomex.service.phone;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.RequestInfo;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class DisplayTextParams {
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    @JsonProperty
    public TextDisplayInput input;
    @JsonProperty
    public String oauthToken;
    @JsonProperty
    public RequestInfo requestInfo;

    @Override
    public String toString() {
        try {
            return mapper.writeValueAsString(this);
        } catch (Exception e) {
            return "";
        }
    }
}
