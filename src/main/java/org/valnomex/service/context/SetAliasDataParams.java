/*
 * Bundles the alias-data input with an OAuth token string and request information, each marked for
 * Jackson with @JsonProperty. It defines no equals or hashCode, so instances compare by identity.
 * toString renders JSON and returns an empty string if serialization throws.
 */
package org.valnomex.service.context;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.RequestInfo;

/**
 * Parameter POJO for method setAliasData
 */
@JsonAutoDetect
public class SetAliasDataParams {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @JsonProperty
    public SetAliasDataInput input;

    @JsonProperty
    public String oauthToken;

    @JsonProperty
    public RequestInfo requestInfo;

    @Override
    public String toString() {
        String json = "";
        try {
            json = mapper.writeValueAsString(this);
        } catch (Exception e) {
            // do nothing
        }
        return json;
    }
}
