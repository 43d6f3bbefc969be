/*
 * Carries one nullable success flag as the JSON result of a feedback submission, with
 * copy-constructor cloning, null-tolerant equality and hashing, and JSON rendering through a
 * shared lenient mapper.
 */
package org.valnomex.service.feedback;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({"success"})
@SuppressWarnings("unused")
public class SubmitFeedbackResponse
{
	
	private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

	@Override
	public Object clone() {
		return new SubmitFeedbackResponse(this);
	}
	
	public SubmitFeedbackResponse() {
	}

	private SubmitFeedbackResponse(SubmitFeedbackResponse original) {
		this.success = original.success;

	}

	// May be null; there is no setter, so it is filled by direct field access or JSON mapping.
	public Boolean success;

	public Boolean getSuccess() {
		return this.success;
	}



	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;

		if (other == null) return false;

		if (!(other instanceof SubmitFeedbackResponse)) return false;

		SubmitFeedbackResponse o = (SubmitFeedbackResponse)other;
		if (this == o)
			return true;

		if (o == null) return false;


		// Two null flags count as equal; a null flag against a non-null one is unequal.
		if (this.success != null || o.success != null) {
			if (this.success != null && o.success == null) return false;
			if (o.success != null && this.success == null) return false;
			if (!this.success.equals(o.success))
				return false;
		}

		return true;
	}

	@Override
	public int hashCode() {

		// Example: a null flag hashes to 31 * 1 + 0 = 31, and Boolean.TRUE to 31 + 1231 = 1262.
		Object[] toHash = {
				success
		};
		return Arrays.hashCode(toHash);
	}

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
