/*
 * Holds a time of day as boxed hour and minute values, either of which may be null. equals checks
 * the type and delegates to timeEqual, which compares the two Integers by value; hashCode combines
 * the same two fields. clone copies both values into a new instance.
 */
package org.valnomex.service.places;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class NormalizedTime {
	@Override
	public Object clone() {
		return new NormalizedTime(this);
	}

	public NormalizedTime() {
	}

	private NormalizedTime(NormalizedTime that) {
		this.hours = that.hours;
		this.minutes = that.minutes;
	}

	private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
	/**
	 * Boxed Integer rather than int, so an absent value stays null instead of becoming 0; null and
	 * 0 compare as different.
	 */
	public Integer hours;
	public Integer minutes;

	public Integer getHours() {
		return hours;
	}

	public Integer getMinutes() {
		return minutes;
	}

	/**
	 * Implements java.lang.{@link Object#equals(Object) Object}
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj == null) {
			return false;
		}

		if (obj instanceof NormalizedTime) {
			return timeEqual((NormalizedTime) obj);
		}

		return false;
	}

	/**
	 * Integer.equals compares numeric value, so two separately boxed 30s are equal even where ==
	 * on the objects could say otherwise. Example: 9:30 against hours 9 with null minutes passes
	 * the hours check and fails at minutes.
	 */
	public final boolean timeEqual(NormalizedTime that) {
		if (this == that) {
			return true;
		}

		if (that == null) {
			return false;
		}

		// Compare hours
		if (this.hours != null || that.hours != null) {
			if (this.hours != null && that.hours == null) {
				return false;
			}
			if (that.hours != null && this.hours == null) {
				return false;
			}

			if (!this.hours.equals(that.hours)) {
				return false;
			}
		}

		// Compare minutes
		if (this.minutes != null || that.minutes != null) {
			if (this.minutes != null && that.minutes == null) {
				return false;
			}
			if (that.minutes != null && this.minutes == null) {
				return false;
			}

			if (!this.minutes.equals(that.minutes)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Implements java.lang.{@link Object#hashCode() Object}
	 */
	@Override
	public int hashCode() {
		// A null hour or minute adds 0 to the hash, matching timeEqual's rule that null equals
		// only null.
		return Arrays.hashCode(new Object[] { hours, minutes });
	}

	/**
	 * Returns a JSON representation of the object.
	 * <p>
	 * Implements java.lang.{@link Object#toString() Object}
	 */
	@Override
	public String toString() {
		try {
			return mapper.writeValueAsString(this);
		}
		catch (Exception e) {
			return "";
		}
	}
}
