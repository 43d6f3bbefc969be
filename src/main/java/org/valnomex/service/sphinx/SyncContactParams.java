/*
 * Groups an OAuth token, a SyncContactRequest and request info for JSON mapping. toString renders
 * the group through a shared mapper.
 */
package org.valnomex.service.sphinx;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.RequestInfo;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class SyncContactParams {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @JsonProperty
    public String oauthToken;

    @JsonProperty
    public SyncContactRequest request;

    @JsonProperty
    public RequestInfo requestInfo;

    @Override
    public String toString() {
        String s = "";

        try {
            // If writing fails, the exception is ignored and the empty string is returned. Without
            // an equals override, instances compare by identity.
            s = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }

        return s;
    }
}
