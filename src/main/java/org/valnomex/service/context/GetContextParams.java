/*
 * Bundles the request input, an OAuth token string and request info as the parameters of a request
 * for context data, readable as JSON through toString.
 */
package org.valnomex.service.context;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.RequestInfo;

@JsonAutoDetect()

public class GetContextParams {

	private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

	public GetContextParams() {
	}


	@JsonProperty
	public GetContextInput input;
	@JsonProperty
	public String oauthToken;
	@JsonProperty
	public RequestInfo requestInfo;

    @Override
    public String toString() {
        String jsonString = "";
        try {
            // Returns the empty string if serialization throws; oauthToken carries @JsonProperty,
            // so it is part of the output.
            jsonString = mapper.writeValueAsString(this);
        } catch (Exception ex) {
        }
        return jsonString;
    }
}
