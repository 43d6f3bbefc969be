/*
 * Holds opening hours as unparsed text, one list of strings per weekday, in fields named with
 * capitalised day names. equals checks the type and delegates to openHoursEqual, which compares
 * the seven lists in Monday-to-Sunday order and returns false at the first mismatch; hashCode
 * hashes the same seven lists. clone shares every list with the source, and toString writes JSON
 * through a lenient mapper shared by all instances.
 */
package org.valnomex.service.places;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class OpenHours {
	@Override
	public Object clone() {
		return new OpenHours(this);
	}

	public OpenHours() {
	}

	/**
	 * Assigns list references, so the clone and the source see the same strings; replace a list
	 * rather than editing it when the two must diverge.
	 */
	private OpenHours(OpenHours that) {
		this.Monday = that.Monday;
		this.Tuesday = that.Tuesday;
		this.Wednesday = that.Wednesday;
		this.Thursday = that.Thursday;
		this.Friday = that.Friday;
		this.Saturday = that.Saturday;
		this.Sunday = that.Sunday;
	}

	private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
	/**
	 * Each entry is kept as written and nothing here parses it, so two strings meaning the same
	 * hours but spelled differently count as different.
	 */
	public List<String> Monday;
	public List<String> Tuesday;
	public List<String> Wednesday;
	public List<String> Thursday;
	public List<String> Friday;
	public List<String> Saturday;
	public List<String> Sunday;

	public List<String> getMonday() {
		return Monday;
	}

	public List<String> getTuesday() {
		return Tuesday;
	}

	public List<String> getWednesday() {
		return Wednesday;
	}

	public List<String> getThursday() {
		return Thursday;
	}

	public List<String> getFriday() {
		return Friday;
	}

	public List<String> getSaturday() {
		return Saturday;
	}

	public List<String> getSunday() {
		return Sunday;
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

		if (obj instanceof OpenHours) {
			return openHoursEqual((OpenHours) obj);
		}

		return false;
	}

	/**
	 * Declared final, so the comparison rule cannot be overridden; it can be called directly, and
	 * a null argument returns false.
	 */
	public final boolean openHoursEqual(OpenHours that) {
		if (this == that) {
			return true;
		}

		if (that == null) {
			return false;
		}

		// Compare Monday
		if (this.Monday != null || that.Monday != null) {
			if (this.Monday != null && that.Monday == null) {
				return false;
			}
			if (that.Monday != null && this.Monday == null) {
				return false;
			}

			// String lists compare in order and by exact text: ["9-12", "14-18"] and ["14-18",
			// "9-12"] are unequal, and so are lists differing only in letter case or spacing.
			if (!this.Monday.equals(that.Monday)) {
				return false;
			}
		}

		// Compare Tuesday
		if (this.Tuesday != null || that.Tuesday != null) {
			if (this.Tuesday != null && that.Tuesday == null) {
				return false;
			}
			if (that.Tuesday != null && this.Tuesday == null) {
				return false;
			}

			if (!this.Tuesday.equals(that.Tuesday)) {
				return false;
			}
		}

		// Compare Wednesday
		if (this.Wednesday != null || that.Wednesday != null) {
			if (this.Wednesday != null && that.Wednesday == null) {
				return false;
			}
			if (that.Wednesday != null && this.Wednesday == null) {
				return false;
			}

			if (!this.Wednesday.equals(that.Wednesday)) {
				return false;
			}
		}

		// Compare Thursday
		if (this.Thursday != null || that.Thursday != null) {
			if (this.Thursday != null && that.Thursday == null) {
				return false;
			}
			if (that.Thursday != null && this.Thursday == null) {
				return false;
			}

			if (!this.Thursday.equals(that.Thursday)) {
				return false;
			}
		}

		// Compare Friday
		if (this.Friday != null || that.Friday != null) {
			if (this.Friday != null && that.Friday == null) {
				return false;
			}
			if (that.Friday != null && this.Friday == null) {
				return false;
			}

			if (!this.Friday.equals(that.Friday)) {
				return false;
			}
		}

		// Compare Saturday
		if (this.Saturday != null || that.Saturday != null) {
			if (this.Saturday != null && that.Saturday == null) {
				return false;
			}
			if (that.Saturday != null && this.Saturday == null) {
				return false;
			}

			if (!this.Saturday.equals(that.Saturday)) {
				return false;
			}
		}

		// Compare Sunday
		if (this.Sunday != null || that.Sunday != null) {
			if (this.Sunday != null && that.Sunday == null) {
				return false;
			}
			if (that.Sunday != null && this.Sunday == null) {
				return false;
			}

			if (!this.Sunday.equals(that.Sunday)) {
				return false;
			}
		}

		// Each day was either null on both sides or held equal lists.
		return true;
	}

	/**
	 * Implements java.lang.{@link Object#hashCode() Object}
	 */
	@Override
	public int hashCode() {
		// A null day adds 0, as any null element does in Arrays.hashCode, so objects equal under
		// openHoursEqual always hash the same.
		return Arrays.hashCode(new Object[] { Monday, Tuesday, Wednesday, Thursday, Friday, Saturday, Sunday });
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
