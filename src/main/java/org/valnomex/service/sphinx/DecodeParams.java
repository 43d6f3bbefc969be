/*
 * Groups an OAuth token, a decode request and request details into one JSON object, with each
 * public field marked as a JSON property. toString serializes the object through a static mapper
 * taken from JsonMappers when the class loads, and returns an empty string if writing fails.
 */
package org.valnomex.service.sphinx;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.RequestInfo;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class DecodeParams {
    private static final ObjectMapper mapper;

    static {
        mapper = JsonMappers.LENIENT.getObjectMapper();
    }

    @JsonProperty
    public String oauthToken;
    @JsonProperty
    public DecodeRequest request;
    @JsonProperty
    public RequestInfo requestInfo;


    @Override
    public String toString() {
        String ret = "";
        try {
            ret = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }
        return ret;
    }

}
