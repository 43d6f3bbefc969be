/*
 * Holds a multi-league matches call's arguments as public JSON properties: RequestInfo, an OAuth
 * token and a MultiLeagueMatchesInput named matchesInput. toString renders them through the
 * lenient mapper.
 */
package org.valnomex.service.sports;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.RequestInfo;

@JsonAutoDetect()
public class GetMultiLeagueMatchesParams {

	@JsonProperty
	public RequestInfo requestInfo;
	@JsonProperty
	public String oauthToken;
	@JsonProperty
	public MultiLeagueMatchesInput matchesInput;

	private final static ObjectMapper mapper = org.valnomex.service.runtime.common.JsonMappers.LENIENT.getObjectMapper();
	@Override
	public String toString() {
		String result = "";
		try {
			// Failures are caught and ignored, leaving the empty string.
			result = mapper.writeValueAsString(this);
		} catch (Exception e){}
		return result;
	}
}
