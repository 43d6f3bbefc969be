/*
 * Bundles the inputs of a TV-provider request (a TVProvidersInput, a RequestInfo and the
 * oauthToken string) as one Jackson-mapped object whose toString renders it as JSON.
 */
package org.valnomex.service.entertain;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.RequestInfo;

@JsonAutoDetect
public class GetTVProvidersParams {
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @JsonProperty
    public TVProvidersInput tvProviderInput;

    @JsonProperty
    public RequestInfo requestInfo;

    @JsonProperty
    public String oauthToken;

    @Override
    public String toString() {
        String str = "";
        try {
            // Serializes all three public fields, oauthToken included. If Jackson throws, the
            // exception is dropped and the empty string set above is returned.
            str = mapper.writeValueAsString(this);
        } catch (Exception e) {}

        return str;
    }
}
