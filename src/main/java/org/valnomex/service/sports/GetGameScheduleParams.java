/*
 * Bundles the arguments of a game schedule call as three JSON properties: request info, an OAuth
 * token and a GameScheduleInput. toString renders the whole bundle as one JSON string.
 */
package org.valnomex.service.sports;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.RequestInfo;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect()
public class GetGameScheduleParams {

	@JsonProperty
	public RequestInfo requestInfo;
	@JsonProperty
	public String oauthToken;
	@JsonProperty
	public GameScheduleInput gameScheduleInput;

	/**
	 * This one uses JsonMappers.LENIENT. A
	 * failure returns "".
	 */
	private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
	/**
	 * The string is built fresh on each call, so it reflects the fields' current values.
	 */
	@Override
	public String toString() {
		String result = "";
		try {
			result = mapper.writeValueAsString(this);
		} catch (Exception e){}
		return result;
	}
}
