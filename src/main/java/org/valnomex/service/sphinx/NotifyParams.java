/*
 * Bundles an OAuth token, a NotifyRequest and request info into one JSON-mapped object. Its
 * toString renders all three through a shared mapper.
 */
package org.valnomex.service.sphinx;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.RequestInfo;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class NotifyParams {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @JsonProperty
    public String oauthToken;

    @JsonProperty
    public NotifyRequest request;

    @JsonProperty
    public RequestInfo requestInfo;

    @Override
    public String toString() {
        String s = "";

        // On any serialization error the exception is discarded and the empty string is returned.
        // Because equals is not overridden, two instances compare by identity.
        try {
            s = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }

        return s;
    }
}
