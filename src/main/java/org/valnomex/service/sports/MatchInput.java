/*
 * Carries a match id and a league as a value object that Jackson reads and writes through its
 * public fields, listing matchId before league. Equality and hashing both use the same two fields
 * with the same null rules, so instances can serve as map keys. clone and toString work from those
 * fields as well.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({"matchId", "league"})
public class MatchInput {
	// Shared by every instance of the class and used only by toString; it is resolved once, when
	// the class loads.
	private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper(); 
	public String matchId;
	public League league;

	@Override
	public Object clone() {
		// Shallow copy: the new instance shares the same League reference as this one.
		return new MatchInput(this);
	}

	public MatchInput() {
		// empty
	}

	// Marked ignored so Jackson does not take it as a creator; JSON input goes through the
	// no-argument constructor and the public fields, and this constructor is for code that already
	// has both values.
	@JsonIgnore
	public MatchInput(
		String matchId,
		League league) {
		this.matchId = matchId;
		this.league = league;
	}

	private MatchInput(MatchInput other) {
		this.matchId = other.matchId;
		this.league = other.league;
	}

	/**
	 * Returns the matchId.
	 */
	public String getMatchId() {
		return matchId;
	}

	/**
	 * Returns the league.
	 */
	public League getLeague() {
		return league;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (!(o instanceof MatchInput))
			return false;
		MatchInput other = (MatchInput) o;
		if (this == other)
			return true;
		if (other == null)
			return false;
		// Two null ids count as equal and a null against a value does not; only when both are set
		// does String equality decide.
		if ((this.matchId != null) || (other.matchId != null)) {
			if ((this.matchId != null) && (other.matchId == null)) {
				return false;
			}
			if ((other.matchId != null) && (this.matchId == null)) {
				return false;
			}
			if (!this.matchId.equals(other.matchId)) {
				return false;
			}
		}
		if ((this.league != null) || (other.league != null)) {
			if ((this.league != null) && (other.league == null)) {
				return false;
			}
			if ((other.league != null) && (this.league == null)) {
				return false;
			}
			if (!this.league.equals(other.league)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Null fields hash as 0, so an instance with both fields null hashes to 31 * (31 + 0) + 0
		// = 961.
		return Arrays.hashCode(new Object[] {
					matchId,
					league});
	}

	@Override
	public String toString() {
		String json = "";
		try {
			// If serialization throws, the exception is dropped and the empty starting value is
			// returned.
			json = mapper.writeValueAsString(this);
		} catch (Exception ex) {
			// ignore
		}
		return json;
	}
}
