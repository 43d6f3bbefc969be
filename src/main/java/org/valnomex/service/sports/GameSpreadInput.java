/*
 * Carries a game-spread request: sport, leagues, date range, team names, season and game offsets,
 * division and timezone, as public fields and getters that Jackson maps in the listed order. clone
 * returns a shallow copy. equals checks all eight fields, treating two nulls as a match, and
 * hashCode hashes the same eight fields. toString serialises the object with the shared lenient
 * mapper.
 */
package org.valnomex.service.sports;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect()
@JsonPropertyOrder({
"sport",
"leagues",
"dateRange",
"teamNames",
"seasonOffset",
"gameOffset",
"division",
"timezone"
})
public class GameSpreadInput {

	@Override
	public Object clone() {
		// The copy is shallow: leagues, teamNames and dateRange are the same objects in both
		// instances, so a change made through either one is seen by the other.
		return new GameSpreadInput(this);
	}

	private GameSpreadInput(GameSpreadInput from) {
		this.sport = from.sport;
		this.leagues = from.leagues;
		this.dateRange = from.dateRange;
		this.teamNames = from.teamNames;
		this.seasonOffset = from.seasonOffset;
		this.gameOffset = from.gameOffset;
		this.division = from.division;
		this.timezone = from.timezone;
	}

	public GameSpreadInput() {
	}

	public Sport sport;

	public List<League> leagues;

	public DateRange dateRange;

	public List<String> teamNames;

	// Integer so an offset can be left unset; a null offset equals only another null offset, not
	// 0.
	public Integer seasonOffset;

	public Integer gameOffset;

	public String division;

	public String timezone;

	public Sport getSport() {
		return this.sport;
	}
	public List<League> getLeagues() {
		return this.leagues;
	}
	public DateRange getDateRange() {
		return this.dateRange;
	}
	public List<String> getTeamNames() {
		return this.teamNames;
	}
	public Integer getSeasonOffset() {
		return this.seasonOffset;
	}
	public Integer getGameOffset() {
		return this.gameOffset;
	}
	public String getDivision() {
		return this.division;
	}
	public String getTimezone() {
		return this.timezone;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null) return false;
		if (!(o instanceof GameSpreadInput)) return false;
		GameSpreadInput other = (GameSpreadInput) o;
		if (this == other) return true;
		if (other == null) return false;
		// Same rule for each field: both null passes, exactly one null returns false, and
		// otherwise the values are compared. For example, division "East" against null returns
		// false at the first inner check, so the later equals call never sees a null receiver.
		if ((this.sport == null) && (other.sport == null)) {
		}
		else {
			if ((this.sport != null) && (other.sport == null)) return false;
			if ((other.sport != null) && (this.sport == null)) return false;
			if (!this.sport.equals(other.sport)) return false;
		}
		if ((this.leagues == null) && (other.leagues == null)) {
		}
		else {
			if ((this.leagues != null) && (other.leagues == null)) return false;
			if ((other.leagues != null) && (this.leagues == null)) return false;
			if (!this.leagues.equals(other.leagues)) return false;
		}
		if ((this.dateRange == null) && (other.dateRange == null)) {
		}
		else {
			if ((this.dateRange != null) && (other.dateRange == null)) return false;
			if ((other.dateRange != null) && (this.dateRange == null)) return false;
			// Date ranges are compared through DateRange.compareDateRangeFields rather than
			// equals.
			if (!this.dateRange.compareDateRangeFields(other.dateRange)) return false;
		}
		if ((this.teamNames == null) && (other.teamNames == null)) {
		}
		else {
			if ((this.teamNames != null) && (other.teamNames == null)) return false;
			if ((other.teamNames != null) && (this.teamNames == null)) return false;
			// List.equals compares position by position, so the same team names in another order
			// do not match.
			if (!this.teamNames.equals(other.teamNames)) return false;
		}
		if ((this.seasonOffset == null) && (other.seasonOffset == null)) {
		}
		else {
			if ((this.seasonOffset != null) && (other.seasonOffset == null)) return false;
			if ((other.seasonOffset != null) && (this.seasonOffset == null)) return false;
			if (!this.seasonOffset.equals(other.seasonOffset)) return false;
		}
		if ((this.gameOffset == null) && (other.gameOffset == null)) {
		}
		else {
			if ((this.gameOffset != null) && (other.gameOffset == null)) return false;
			if ((other.gameOffset != null) && (this.gameOffset == null)) return false;
			if (!this.gameOffset.equals(other.gameOffset)) return false;
		}
		if ((this.division == null) && (other.division == null)) {
		}
		else {
			if ((this.division != null) && (other.division == null)) return false;
			if ((other.division != null) && (this.division == null)) return false;
			if (!this.division.equals(other.division)) return false;
		}
		if ((this.timezone == null) && (other.timezone == null)) {
		}
		else {
			if ((this.timezone != null) && (other.timezone == null)) return false;
			if ((other.timezone != null) && (this.timezone == null)) return false;
			if (!this.timezone.equals(other.timezone)) return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// With every field null the hash is 31^8. That overflows int and wraps to -1807454463
		// under ordinary int arithmetic.
		return Arrays.hashCode(new Object[] {
			sport,
			leagues,
			dateRange,
			teamNames,
			seasonOffset,
			gameOffset,
			division,
			timezone
		});
	}

	private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
	@Override
	public String toString() {
		String result = "";
		try {
			// An exception thrown while writing is caught and ignored, so the caller gets ""
			// instead of an error.
			result = mapper.writeValueAsString(this);
		} catch (Exception e){}
		return result;
	}
}
