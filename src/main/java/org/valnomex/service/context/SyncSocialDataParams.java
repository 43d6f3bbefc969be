/*
 * Request envelope holding a SyncSocialDataInput payload, an OAuth token and a RequestInfo as
 * Jackson properties. It has no equality or cloning support. toString serializes the whole
 * envelope through the shared mapper and returns an empty string when Jackson throws.
 */
package org.valnomex.service.context;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.RequestInfo;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class SyncSocialDataParams {
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

	@JsonProperty
	public SyncSocialDataInput input;
	
	@JsonProperty
	public String oauthToken;
	
	@JsonProperty
	public RequestInfo requestInfo;

    @Override
    public String toString() {
        String out = "";
        try {
            out = mapper.writeValueAsString(this);
        } catch (Exception e) {
            // Just ignore this and set the output to a blank string
        }
        return out;
    }
}
