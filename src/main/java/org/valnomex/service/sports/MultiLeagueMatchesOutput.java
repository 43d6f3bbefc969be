/*
 * Response value that extends PlatformResponse and carries matches grouped by league, a requested
 * UTC date as a Long, a list of leagues, and the inherited action field. equals does the type
 * check and hands off to fieldsEqual, which walks the four fields in the same order as hashCode
 * and the JSON property order. clone is shallow, so the map and list stay shared with the
 * original.
 */
package org.valnomex.service.sports;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.PlatformResponse;

@JsonAutoDetect
@JsonPropertyOrder({"matchesPerLeague", "requestedUTCDate", "leagueOrder", "action"})
public class MultiLeagueMatchesOutput extends PlatformResponse {
	private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper(); 
	// Keyed by League, so lookups and map equality depend on League's equals and hashCode.
	public Map<League, LeagueMatches> matchesPerLeague;
	public Long requestedUTCDate;
	// Kept apart from the map so an order of leagues can be carried; list equality is
	// order-sensitive.
	public List<League> leagueOrder;

	@Override
	public Object clone() {
		return new MultiLeagueMatchesOutput(this);
	}

	public MultiLeagueMatchesOutput() {
		// empty
	}

	private MultiLeagueMatchesOutput(MultiLeagueMatchesOutput other) {
		this.matchesPerLeague = other.matchesPerLeague;
		this.requestedUTCDate = other.requestedUTCDate;
		this.leagueOrder = other.leagueOrder;
		// action comes from PlatformResponse; copying it keeps the clone equal to the original
		// under fieldsEqual.
		this.action = other.action;
	}

	/**
	 * Returns the matchesPerLeague.
	 */
	public Map<League, LeagueMatches> getMatchesPerLeague() {
		return matchesPerLeague;
	}

	/**
	 * Returns the requestedUTCDate.
	 */
	public Long getRequestedUTCDate() {
		return requestedUTCDate;
	}

	/**
	 * Returns the leagueOrder.
	 */
	public List<League> getLeagueOrder() {
		return leagueOrder;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if ((o == null) || (!(o instanceof MultiLeagueMatchesOutput))) {
			return false;
		}
		return this.fieldsEqual((MultiLeagueMatchesOutput) o);
	}

	// Final, so subclasses cannot change the comparison; callers already holding this type can
	// call it directly and skip the instanceof test in equals.
	public final boolean fieldsEqual(MultiLeagueMatchesOutput other) {
		if (this == other) {
			return true;
		}
		if (other == null) {
			return false;
		}
		if ((this.matchesPerLeague != null) || (other.matchesPerLeague != null)) {
			if ((this.matchesPerLeague != null) && (other.matchesPerLeague == null)) {
				return false;
			}
			if ((other.matchesPerLeague != null) && (this.matchesPerLeague == null)) {
				return false;
			}
			// Uses the map's own equals, which for standard Map implementations compares key-value
			// pairs regardless of iteration order.
			if (!this.matchesPerLeague.equals(other.matchesPerLeague)) {
				return false;
			}
		}
		if ((this.requestedUTCDate != null) || (other.requestedUTCDate != null)) {
			if ((this.requestedUTCDate != null) && (other.requestedUTCDate == null)) {
				return false;
			}
			if ((other.requestedUTCDate != null) && (this.requestedUTCDate == null)) {
				return false;
			}
			// Long.equals compares values, whereas == on two boxed Longs compares identity and can
			// fail for equal values outside the small cached range.
			if (!this.requestedUTCDate.equals(other.requestedUTCDate)) {
				return false;
			}
		}
		if ((this.leagueOrder != null) || (other.leagueOrder != null)) {
			if ((this.leagueOrder != null) && (other.leagueOrder == null)) {
				return false;
			}
			if ((other.leagueOrder != null) && (this.leagueOrder == null)) {
				return false;
			}
			// Order counts here: a list [A, B] does not equal [B, A].
			if (!this.leagueOrder.equals(other.leagueOrder)) {
				return false;
			}
		}
		if ((this.action != null) || (other.action != null)) {
			if ((this.action != null) && (other.action == null)) {
				return false;
			}
			if ((other.action != null) && (this.action == null)) {
				return false;
			}
			if (!this.action.equals(other.action)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Includes the inherited action so that objects equal under fieldsEqual also hash the
		// same.
		return Arrays.hashCode(new Object[] {
					matchesPerLeague,
					requestedUTCDate,
					leagueOrder,
					action});
	}

	@Override
	public String toString() {
		String json = "";
		try {
			// An empty string comes back if the mapper throws.
			json = mapper.writeValueAsString(this);
		} catch (Exception ex) {
			// ignore
		}
		return json;
	}
}
