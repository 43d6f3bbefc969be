/*
 * Pairs an OAuth token with request information as one Jackson-mapped object with no input
 * payload. toString renders both fields as JSON and gives an empty string on failure.
 */
package org.valnomex.service.phone;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.RequestInfo;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class CheckMissedParams {
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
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
