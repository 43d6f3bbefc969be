/*
 * Groups a CallPhoneInput with an OAuth token and request information into one Jackson-mapped
 * object. toString renders all three fields as JSON through the shared lenient mapper, or returns
 * an empty string if serialization fails.
 */
package org.valnomex.service.phone;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.RequestInfo;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class CallingParams {
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    @JsonProperty
    public CallPhoneInput input;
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
