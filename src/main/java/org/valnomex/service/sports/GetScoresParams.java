/*
 * Holds a scores call's arguments as public JSON properties: RequestInfo, an OAuth token and a
 * SportScoreInput under the same field names that GetLiveScoresParams uses. toString writes JSON
 * via the lenient mapper.
 */
package org.valnomex.service.sports;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.RequestInfo;

@JsonAutoDetect()
public class GetScoresParams {

	@JsonProperty
	public RequestInfo requestInfo;
	@JsonProperty
	public String oauthToken;
	@JsonProperty
	public SportScoreInput scoreInput;

	private final static ObjectMapper mapper = org.valnomex.service.runtime.common.JsonMappers.LENIENT.getObjectMapper();
	@Override
	public String toString() {
		String result = "";
		try {
			// An exception during writing is ignored, and the empty string is returned.
			result = mapper.writeValueAsString(this);
		} catch (Exception e){}
		return result;
	}
}
