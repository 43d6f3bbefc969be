/*
 * Wraps a player-info call's arguments as public JSON properties: the RequestInfo, an OAuth token
 * and a PlayerInfoInput. toString serialises all three with the lenient mapper.
 */
package org.valnomex.service.sports;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.RequestInfo;

@JsonAutoDetect()
public class GetPlayerInfoParams {

	@JsonProperty
	public RequestInfo requestInfo;
	@JsonProperty
	public String oauthToken;
	@JsonProperty
	public PlayerInfoInput playerInfoInput;

	private final static ObjectMapper mapper = org.valnomex.service.runtime.common.JsonMappers.LENIENT.getObjectMapper();
	@Override
	public String toString() {
		String result = "";
		try {
			// Any exception is swallowed, so the method returns "" on failure.
			result = mapper.writeValueAsString(this);
		} catch (Exception e){}
		return result;
	}
}
