/*
 * Bundles a FakebookInput, an oauthToken and a RequestInfo into one object, exposed through
 * @JsonProperty fields. toString renders the whole bundle as JSON, or returns an empty string if
 * that fails.
 */
package org.valnomex.service.entertain;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.RequestInfo;

@JsonAutoDetect

public class FakebookLookupParams { 

	private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

	@JsonProperty
	public FakebookInput input;
	
	@JsonProperty
	public String oauthToken;
	
	@JsonProperty
	public RequestInfo requestInfo;
	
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
