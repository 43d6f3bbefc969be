/*
 * Holds one user's verdict on a result, the component it concerns, free text, the target request's
 * info and a resolution flag, as a JSON-mapped value object. Setters return the same instance so
 * calls can be chained, and clone yields a new report sharing the field references of this one.
 * equals and hashCode both use all five fields, with two nulls counting as equal, and toString
 * renders the report as JSON through a shared lenient mapper.
 */
package org.valnomex.service.feedback;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.RequestInfo;

/**
 * A report from a user about the quality of a result.
 */
@JsonAutoDetect
@JsonPropertyOrder({"isGood", "component", "description", "targetRequestInfo", "isResolved"})
@SuppressWarnings("unused")
public class FeedbackReport
{
	
	// Static and shared by every report; only toString uses it.
	private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

	@Override
	public Object clone() {
		// Shallow copy: the copy refers to the same RequestInfo object as this report.
		return new FeedbackReport(this);
	}
	
	public FeedbackReport() {
	}

	// Copies each of the five fields; a new field must also be added here, to equals and to
	// hashCode.
	private FeedbackReport(FeedbackReport original) {
		this.isGood = original.isGood;
		this.component = original.component;
		this.description = original.description;
		this.targetRequestInfo = original.targetRequestInfo;
		this.isResolved = original.isResolved;

	}

	/**
	 * `true` if the client finds the result satisfactory, `false` otherwise.
	 */
	public Boolean isGood;

	public Boolean getIsGood() {
		return this.isGood;
	}

	// Final and returning this, so calls chain, e.g. new
	// FeedbackReport().setIsGood(false).setComponent(FeedbackComponent.NER).
	public final FeedbackReport setIsGood(Boolean isGood) {
		this.isGood = isGood;
		return this;
	}


	/**
	 * The component the client thinks the feedback is about.
	 */
	public FeedbackComponent component;

	public FeedbackComponent getComponent() {
		return this.component;
	}

	public final FeedbackReport setComponent(FeedbackComponent component) {
		this.component = component;
		return this;
	}


	/**
	 * The client's description of the feedback.
	 */
	public String description;

	public String getDescription() {
		return this.description;
	}

	public final FeedbackReport setDescription(String description) {
		this.description = description;
		return this;
	}


	/**
	 * The `RequestInfo` of the request the feedback refers to.
	 */
	public RequestInfo targetRequestInfo;

	public RequestInfo getTargetRequestInfo() {
		return this.targetRequestInfo;
	}

	public final FeedbackReport setTargetRequestInfo(RequestInfo targetRequestInfo) {
		this.targetRequestInfo = targetRequestInfo;
		return this;
	}


	/**
	 * `true` if the client has resolved the problem, `false` otherwise.
	 */
	public Boolean isResolved;

	public Boolean getIsResolved() {
		return this.isResolved;
	}

	public final FeedbackReport setIsResolved(Boolean isResolved) {
		this.isResolved = isResolved;
		return this;
	}



	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;

		if (other == null) return false;

		if (!(other instanceof FeedbackReport)) return false;

		FeedbackReport o = (FeedbackReport)other;
		if (this == o)
			return true;

		if (o == null) return false;


		// A field block is skipped only when both sides are null, so null matches null; if exactly
		// one side is null the reports are unequal, and otherwise the values' own equals decides,
		// so Boolean.TRUE against null returns false.
		if (this.isGood != null || o.isGood != null) {
			if (this.isGood != null && o.isGood == null) return false;
			if (o.isGood != null && this.isGood == null) return false;
			if (!this.isGood.equals(o.isGood))
				return false;
		}


		if (this.component != null || o.component != null) {
			if (this.component != null && o.component == null) return false;
			if (o.component != null && this.component == null) return false;
			if (!this.component.equals(o.component))
				return false;
		}


		if (this.description != null || o.description != null) {
			if (this.description != null && o.description == null) return false;
			if (o.description != null && this.description == null) return false;
			if (!this.description.equals(o.description))
				return false;
		}


		if (this.targetRequestInfo != null || o.targetRequestInfo != null) {
			if (this.targetRequestInfo != null && o.targetRequestInfo == null) return false;
			if (o.targetRequestInfo != null && this.targetRequestInfo == null) return false;
			// Request info is compared with RequestInfo.matchesRequestInfo rather than equals.
			if (!this.targetRequestInfo.matchesRequestInfo(o.targetRequestInfo))
				return false;
		}


		if (this.isResolved != null || o.isResolved != null) {
			if (this.isResolved != null && o.isResolved == null) return false;
			if (o.isResolved != null && this.isResolved == null) return false;
			if (!this.isResolved.equals(o.isResolved))
				return false;
		}

		return true;
	}

	@Override
	public int hashCode() {

		// Arrays.hashCode folds the five values left to right as 31 * result + hash, starting at 1
		// with null as 0, so the order here changes the result.
		Object[] toHash = {
				isGood,
				component,
				description,
				targetRequestInfo,
				isResolved
		};
		return Arrays.hashCode(toHash);
	}

	@Override
	public String toString() {
		String returnString = "";
		try {
			// Any serialization exception is swallowed, leaving the empty string as the result.
			returnString = mapper.writeValueAsString(this);
		} catch (final Exception ex) {

		}
		return returnString;
	}

}
