/*
 * Groups an OAuth token, a SyncSocialRequest and request info for JSON mapping. toString writes
 * the group through a shared mapper.
 */
package org.valnomex.service.sphinx;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.RequestInfo;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class SyncSocialParams {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @JsonProperty
    public String oauthToken;

    @JsonProperty
    public SyncSocialRequest request;

    @JsonProperty
    public RequestInfo requestInfo;

    @Override
    public String toString() {
        String s = "";

        try {
            // Any serialization exception is discarded, which yields the empty string. Equality is
            // inherited from Object, so it is identity.
            s = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }

        return s;
    }
}
