/*
 * Groups a TVChannelInput with an oauthToken and a RequestInfo as one parameter object bound
 * through @JsonProperty fields. toString returns its JSON form, or an empty string if
 * serialization throws.
 */
package org.valnomex.service.entertain;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.RequestInfo;

@JsonAutoDetect

public class GetTVChannelForProviderParams { 

	private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

	@JsonProperty
	public String oauthToken;
	
	@JsonProperty
	public RequestInfo requestInfo;
	
	@JsonProperty
	public TVChannelInput tvChannelInput;
	
	@Override()
	public String toString() {
		String res = "";
		try {
			res = mapper.writeValueAsString(this);
		} catch (Exception ignore) {
		}
		return res;
	}
}
