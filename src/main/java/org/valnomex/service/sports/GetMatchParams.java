/*
 * Carries a match call's arguments, the RequestInfo, an OAuth token and a MatchInput, as public
 * JSON properties. toString writes them out with the lenient mapper.
 */
package org.valnomex.service.sports;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.RequestInfo;

@JsonAutoDetect()
public class GetMatchParams {

	@JsonProperty
	public RequestInfo requestInfo;
	@JsonProperty
	public String oauthToken;
	@JsonProperty
	public MatchInput matchInput;

	private final static ObjectMapper mapper = org.valnomex.service.runtime.common.JsonMappers.LENIENT.getObjectMapper();
	@Override
	public String toString() {
		String result = "";
		try {
			// On any exception the result stays "" rather than propagating.
			result = mapper.writeValueAsString(this);
		} catch (Exception e){}
		return result;
	}
}
