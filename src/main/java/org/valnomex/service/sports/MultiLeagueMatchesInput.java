/*
 * Holds a date range and a timezone string as a JSON-mapped request value, written in the order
 * dateRange then timezone. equals compares the range through DateRange.compareDateRangeFields
 * rather than equals and the timezone by exact string match, while hashCode uses DateRange's own
 * hashCode. clone copies both references.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({"dateRange", "timezone"})
public class MultiLeagueMatchesInput {
	private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper(); 
	public DateRange dateRange;
	public String timezone;

	@Override
	public Object clone() {
		return new MultiLeagueMatchesInput(this);
	}

	public MultiLeagueMatchesInput() {
		// empty
	}

	// Both fields are copied by reference, so the clone and the original share one DateRange.
	private MultiLeagueMatchesInput(MultiLeagueMatchesInput other) {
		this.dateRange = other.dateRange;
		this.timezone = other.timezone;
	}

	/**
	 * Returns the dateRange.
	 */
	public DateRange getDateRange() {
		return dateRange;
	}

	/**
	 * Returns the timezone.
	 */
	public String getTimezone() {
		return timezone;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (!(o instanceof MultiLeagueMatchesInput))
			return false;
		MultiLeagueMatchesInput other = (MultiLeagueMatchesInput) o;
		if (this == other)
			return true;
		if (other == null)
			return false;
		// Null on both sides passes and a null on one side fails first, so compareDateRangeFields
		// is only reached with two non-null ranges.
		if ((this.dateRange != null) || (other.dateRange != null)) {
			if ((this.dateRange != null) && (other.dateRange == null)) {
				return false;
			}
			if ((other.dateRange != null) && (this.dateRange == null)) {
				return false;
			}
			if (!this.dateRange.compareDateRangeFields(other.dateRange)) {
				return false;
			}
		}
		if ((this.timezone != null) || (other.timezone != null)) {
			if ((this.timezone != null) && (other.timezone == null)) {
				return false;
			}
			if ((other.timezone != null) && (this.timezone == null)) {
				return false;
			}
			// Timezone strings must match exactly, letter case included.
			if (!this.timezone.equals(other.timezone)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public int hashCode() {
		// With both fields null the result is 31 * (31 + 0) + 0 = 961.
		return Arrays.hashCode(new Object[] {
					dateRange,
					timezone});
	}

	@Override
	public String toString() {
		String json = "";
		try {
			// A failed write leaves the empty starting value as the result.
			json = mapper.writeValueAsString(this);
		} catch (Exception ex) {
			// ignore
		}
		return json;
	}
}
