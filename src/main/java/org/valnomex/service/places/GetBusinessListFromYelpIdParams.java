/*
 * Bundles the request input, an OAuth token string and request metadata into one JSON-mapped
 * parameter object. Its only behavior is rendering itself as JSON text.
 */
package org.valnomex.service.places;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.RequestInfo;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class GetBusinessListFromYelpIdParams {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    @JsonProperty
    public GetBusinessListFromYelpIdInput input;
    @JsonProperty
    public String oauthToken;
    @JsonProperty
    public RequestInfo requestInfo;

    @Override
    public String toString() {
        String result = "";
        try {
            // An exception while writing is discarded and the empty string is returned.
            result = mapper.writeValueAsString(this);
        } catch (Exception ex) {
        }
        return result;
    }
}
