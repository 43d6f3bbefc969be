/*
 * Holds the arguments of a live scores call as JSON properties: request info, an OAuth token and a
 * SportScoreInput named scoreInput. Its fields carry the same names and types as those of
 * GetScoresParams.
 */
package org.valnomex.service.sports;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.RequestInfo;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect()
public class GetLiveScoresParams {

	@JsonProperty
	public RequestInfo requestInfo;
	@JsonProperty
	public String oauthToken;
	@JsonProperty
	public SportScoreInput scoreInput;

	/**
	 * This mapper comes from JsonMappers.LENIENT. A serialisation error still yields "".
	 */
	private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
	@Override
	public String toString() {
		// The initial "" is what callers see when the write throws.
		String result = "";
		try {
			result = mapper.writeValueAsString(this);
		} catch (Exception e){}
		return result;
	}
}
