/*
 * Groups an OAuth token, a language-model generation request and request details into one JSON
 * object, each field marked as a JSON property. toString serializes the object with a mapper that
 * is shared by all instances and fetched from JsonMappers once, and falls back to an empty string
 * if writing fails.
 */
package org.valnomex.service.sphinx;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.RequestInfo;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class GenerateLanguageModelParams {
    private static final ObjectMapper mapper;

    static {
        mapper = JsonMappers.LENIENT.getObjectMapper();
    }

    @JsonProperty
    public String oauthToken;
    @JsonProperty
    public GenerateLanguageModelRequest request;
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
