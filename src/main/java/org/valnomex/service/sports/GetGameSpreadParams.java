/*
 * Wraps a game-spread call's arguments as public JSON properties: the RequestInfo, an OAuth token
 * and a GameSpreadInput. toString turns them into JSON with the lenient mapper.
 */
package org.valnomex.service.sports;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.RequestInfo;

@JsonAutoDetect()
public class GetGameSpreadParams {

	@JsonProperty
	public RequestInfo requestInfo;
	@JsonProperty
	public String oauthToken;
	@JsonProperty
	public GameSpreadInput gameSpreadInput;

	private final static ObjectMapper mapper = org.valnomex.service.runtime.common.JsonMappers.LENIENT.getObjectMapper();
	@Override
	public String toString() {
		String result = "";
		try {
			// Any exception is dropped, so a failed write returns the empty string.
			result = mapper.writeValueAsString(this);
		} catch (Exception e){}
		return result;
	}
}
