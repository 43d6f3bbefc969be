/*
 * Groups ten nullable Integer counters for a team: wins and losses split by home and away and by
 * east and west opponents, plus points scored and allowed. Jackson writes them in the alphabetical
 * order given by the annotation. equals checks the type and delegates to fieldsEqual, which
 * compares the fields one by one in that same order and stops at the first difference. hashCode
 * feeds the same ten fields to Arrays.hashCode, so hashing agrees with equality.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({"awayLosses", "awayWins", "homeLosses", "homeWins", "pointsAgainst", "pointsFor", "vsEastLosses", "vsEastWins", "vsWestLosses", "vsWestWins"})
public class NBADBTeamStats {
	private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper(); 
	// Fields are boxed, so a value that was never set stays null instead of becoming 0; under
	// equals, null and 0 are therefore different.
	public Integer awayLosses;
	public Integer awayWins;
	public Integer homeLosses;
	public Integer homeWins;
	public Integer pointsAgainst;
	public Integer pointsFor;
	public Integer vsEastLosses;
	public Integer vsEastWins;
	public Integer vsWestLosses;
	public Integer vsWestWins;

	@Override
	public Object clone() {
		// Integer values are immutable, so copying the ten references gives a copy that cannot be
		// changed through the original.
		return new NBADBTeamStats(this);
	}

	// Jackson creates instances through this constructor and then fills the public fields.
	public NBADBTeamStats() {
		// empty
	}

	private NBADBTeamStats(NBADBTeamStats other) {
		this.awayLosses = other.awayLosses;
		this.awayWins = other.awayWins;
		this.homeLosses = other.homeLosses;
		this.homeWins = other.homeWins;
		this.pointsAgainst = other.pointsAgainst;
		this.pointsFor = other.pointsFor;
		this.vsEastLosses = other.vsEastLosses;
		this.vsEastWins = other.vsEastWins;
		this.vsWestLosses = other.vsWestLosses;
		this.vsWestWins = other.vsWestWins;
	}

	/**
	 * Returns the awayLosses.
	 */
	public Integer getAwayLosses() {
		return awayLosses;
	}

	/**
	 * Returns the awayWins.
	 */
	public Integer getAwayWins() {
		return awayWins;
	}

	/**
	 * Returns the homeLosses.
	 */
	public Integer getHomeLosses() {
		return homeLosses;
	}

	/**
	 * Returns the homeWins.
	 */
	public Integer getHomeWins() {
		return homeWins;
	}

	/**
	 * Returns the pointsAgainst.
	 */
	public Integer getPointsAgainst() {
		return pointsAgainst;
	}

	/**
	 * Returns the pointsFor.
	 */
	public Integer getPointsFor() {
		return pointsFor;
	}

	/**
	 * Returns the vsEastLosses.
	 */
	public Integer getVsEastLosses() {
		return vsEastLosses;
	}

	/**
	 * Returns the vsEastWins.
	 */
	public Integer getVsEastWins() {
		return vsEastWins;
	}

	/**
	 * Returns the vsWestLosses.
	 */
	public Integer getVsWestLosses() {
		return vsWestLosses;
	}

	/**
	 * Returns the vsWestWins.
	 */
	public Integer getVsWestWins() {
		return vsWestWins;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if ((o == null) || (!(o instanceof NBADBTeamStats))) {
			return false;
		}
		return this.fieldsEqual((NBADBTeamStats) o);
	}

	// Final, so subclasses cannot alter the comparison; usable directly when the argument is
	// already typed, which skips the instanceof check in equals.
	public final boolean fieldsEqual(NBADBTeamStats other) {
		if (this == other) {
			return true;
		}
		if (other == null) {
			return false;
		}
		// Each field follows one rule: both null passes, exactly one null fails, and two set
		// values are compared by value.
		if ((this.awayLosses != null) || (other.awayLosses != null)) {
			if ((this.awayLosses != null) && (other.awayLosses == null)) {
				return false;
			}
			if ((other.awayLosses != null) && (this.awayLosses == null)) {
				return false;
			}
			// Integer.equals compares values; with ==, two boxed values such as 200 and 200 could
			// be distinct objects and compare unequal.
			if (!this.awayLosses.equals(other.awayLosses)) {
				return false;
			}
		}
		if ((this.awayWins != null) || (other.awayWins != null)) {
			if ((this.awayWins != null) && (other.awayWins == null)) {
				return false;
			}
			if ((other.awayWins != null) && (this.awayWins == null)) {
				return false;
			}
			if (!this.awayWins.equals(other.awayWins)) {
				return false;
			}
		}
		if ((this.homeLosses != null) || (other.homeLosses != null)) {
			if ((this.homeLosses != null) && (other.homeLosses == null)) {
				return false;
			}
			if ((other.homeLosses != null) && (this.homeLosses == null)) {
				return false;
			}
			if (!this.homeLosses.equals(other.homeLosses)) {
				return false;
			}
		}
		if ((this.homeWins != null) || (other.homeWins != null)) {
			if ((this.homeWins != null) && (other.homeWins == null)) {
				return false;
			}
			if ((other.homeWins != null) && (this.homeWins == null)) {
				return false;
			}
			if (!this.homeWins.equals(other.homeWins)) {
				return false;
			}
		}
		if ((this.pointsAgainst != null) || (other.pointsAgainst != null)) {
			if ((this.pointsAgainst != null) && (other.pointsAgainst == null)) {
				return false;
			}
			if ((other.pointsAgainst != null) && (this.pointsAgainst == null)) {
				return false;
			}
			if (!this.pointsAgainst.equals(other.pointsAgainst)) {
				return false;
			}
		}
		// The field order affects only which mismatch ends the comparison first, never the final
		// result.
		if ((this.pointsFor != null) || (other.pointsFor != null)) {
			if ((this.pointsFor != null) && (other.pointsFor == null)) {
				return false;
			}
			if ((other.pointsFor != null) && (this.pointsFor == null)) {
				return false;
			}
			if (!this.pointsFor.equals(other.pointsFor)) {
				return false;
			}
		}
		if ((this.vsEastLosses != null) || (other.vsEastLosses != null)) {
			if ((this.vsEastLosses != null) && (other.vsEastLosses == null)) {
				return false;
			}
			if ((other.vsEastLosses != null) && (this.vsEastLosses == null)) {
				return false;
			}
			if (!this.vsEastLosses.equals(other.vsEastLosses)) {
				return false;
			}
		}
		if ((this.vsEastWins != null) || (other.vsEastWins != null)) {
			if ((this.vsEastWins != null) && (other.vsEastWins == null)) {
				return false;
			}
			if ((other.vsEastWins != null) && (this.vsEastWins == null)) {
				return false;
			}
			if (!this.vsEastWins.equals(other.vsEastWins)) {
				return false;
			}
		}
		if ((this.vsWestLosses != null) || (other.vsWestLosses != null)) {
			if ((this.vsWestLosses != null) && (other.vsWestLosses == null)) {
				return false;
			}
			if ((other.vsWestLosses != null) && (this.vsWestLosses == null)) {
				return false;
			}
			if (!this.vsWestLosses.equals(other.vsWestLosses)) {
				return false;
			}
		}
		if ((this.vsWestWins != null) || (other.vsWestWins != null)) {
			if ((this.vsWestWins != null) && (other.vsWestWins == null)) {
				return false;
			}
			if ((other.vsWestWins != null) && (this.vsWestWins == null)) {
				return false;
			}
			if (!this.vsWestWins.equals(other.vsWestWins)) {
				return false;
			}
		}
		// Reached only when all ten fields matched under the null rule above.
		return true;
	}

	@Override
	public int hashCode() {
		// The array order matters to the value: each step is 31 * previous + field hash, starting
		// from 1, with null fields contributing 0 and int overflow wrapping.
		return Arrays.hashCode(new Object[] {
					awayLosses,
					awayWins,
					homeLosses,
					homeWins,
					pointsAgainst,
					pointsFor,
					vsEastLosses,
					vsEastWins,
					vsWestLosses,
					vsWestWins});
	}

	@Override
	public String toString() {
		String json = "";
		try {
			// On a serialization error the empty starting value is returned.
			json = mapper.writeValueAsString(this);
		} catch (Exception ex) {
			// ignore
		}
		return json;
	}
}
