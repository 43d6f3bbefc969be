/*
 * Groups an OAuth token, an audio notification request and request details into one JSON object,
 * each public field marked as a JSON property. toString writes the object with a static mapper
 * obtained from JsonMappers when the class loads, and gives an empty string if serialization
 * fails.
 */
package org.valnomex.service.sphinx;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.RequestInfo;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class NotifyAudioParams {
    private static final ObjectMapper mapper;

    static {
        mapper = JsonMappers.LENIENT.getObjectMapper();
    }

    @JsonProperty
    public String oauthToken;
    @JsonProperty
    public NotifyAudioRequest request;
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
