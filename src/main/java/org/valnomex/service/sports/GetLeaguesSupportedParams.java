/*
 * Packs a supported-leagues call's arguments as public JSON properties: RequestInfo, an OAuth
 * token and a LeagueInput. toString serialises them through the lenient mapper.
 */
package org.valnomex.service.sports;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.RequestInfo;

@JsonAutoDetect()
public class GetLeaguesSupportedParams {

	@JsonProperty
	public RequestInfo requestInfo;
	@JsonProperty
	public String oauthToken;
	@JsonProperty
	public LeagueInput leagueInput;

	private final static ObjectMapper mapper = org.valnomex.service.runtime.common.JsonMappers.LENIENT.getObjectMapper();
	@Override
	public String toString() {
		String result = "";
		try {
			// Exceptions are swallowed, so a failure leaves result as "".
			result = mapper.writeValueAsString(this);
		} catch (Exception e){}
		return result;
	}
}
