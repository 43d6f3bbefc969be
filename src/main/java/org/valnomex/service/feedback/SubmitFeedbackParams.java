/*
 * Bundles an OAuth token, a FeedbackReport and the caller's RequestInfo as the JSON parameters of
 * a feedback submission; toString serializes them through a shared lenient mapper and yields the
 * empty string if that throws.
 */
package org.valnomex.service.feedback;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.RequestInfo;

@JsonAutoDetect
@SuppressWarnings("unused")
public class SubmitFeedbackParams {

	private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

	@JsonProperty
	public String oauthToken;

	@JsonProperty
	public FeedbackReport report;

	@JsonProperty
	public RequestInfo requestInfo;


	@Override
	public String toString() {
		String returnString = "";
		try {
			returnString = mapper.writeValueAsString(this);
		} catch (final Exception ex) {

		}
		return returnString;
	}

}
