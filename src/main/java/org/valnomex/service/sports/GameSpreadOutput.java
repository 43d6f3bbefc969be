/*
 * Response for a game spread: the league, a message for unsupported cases, a list of DaysMatches
 * with an index, and a SeasonType, added to what PlatformResponse carries. equals hands off to the
 * final fieldsEqual, which compares these five fields and the action field inherited from
 * PlatformResponse. hashCode hashes the same six values. toString writes the object as JSON
 * through the lenient mapper.
 */
package org.valnomex.service.sports;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.PlatformResponse;

@JsonAutoDetect()
@JsonPropertyOrder({
"league",
"unsupportedMessage",
"matchesPerDay",
"matchesPerDayIndex",
"seasonState",
"action"
})
public class GameSpreadOutput extends PlatformResponse {

	@Override
	public Object clone() {
		// The private constructor copies field references, so the matchesPerDay list and the
		// league object are shared with the source object.
		return new GameSpreadOutput(this);
	}

	private GameSpreadOutput(GameSpreadOutput from) {
		this.league = from.league;
		this.unsupportedMessage = from.unsupportedMessage;
		this.matchesPerDay = from.matchesPerDay;
		this.matchesPerDayIndex = from.matchesPerDayIndex;
		this.seasonState = from.seasonState;
		this.action = from.action;
	}

	public GameSpreadOutput() {
	}

	public League league;

	public String unsupportedMessage;

	public List<DaysMatches> matchesPerDay;

	// Nothing in this class checks this index against the size of matchesPerDay, and it may be
	// null.
	public Integer matchesPerDayIndex;

	public SeasonType seasonState;

	public League getLeague() {
		return this.league;
	}
	public String getUnsupportedMessage() {
		return this.unsupportedMessage;
	}
	public List<DaysMatches> getMatchesPerDay() {
		return this.matchesPerDay;
	}
	public Integer getMatchesPerDayIndex() {
		return this.matchesPerDayIndex;
	}
	public SeasonType getSeasonState() {
		return this.seasonState;
	}

	@Override
	public boolean equals(Object o) {
			if (this == o) return true;
			// instanceof also accepts subclasses. Because fieldsEqual is final, a subclass cannot
			// change which fields are compared.
			if (o == null || !(o instanceof GameSpreadOutput)) return false;
			return fieldsEqual((GameSpreadOutput) o);
		}

	// Public so callers holding a GameSpreadOutput can compare field values directly. Each of the
	// six fields passes when both are null, fails when exactly one is null, and otherwise uses
	// equals.
	public final boolean fieldsEqual(GameSpreadOutput other) {
		if (this == other) return true;
		if (other == null) return false;
		if ((this.league == null) && (other.league == null)) {
		}
		else {
			if ((this.league != null) && (other.league == null)) return false;
			if ((other.league != null) && (this.league == null)) return false;
			if (!this.league.equals(other.league)) return false;
		}
		if ((this.unsupportedMessage == null) && (other.unsupportedMessage == null)) {
		}
		else {
			if ((this.unsupportedMessage != null) && (other.unsupportedMessage == null)) return false;
			if ((other.unsupportedMessage != null) && (this.unsupportedMessage == null)) return false;
			if (!this.unsupportedMessage.equals(other.unsupportedMessage)) return false;
		}
		if ((this.matchesPerDay == null) && (other.matchesPerDay == null)) {
		}
		else {
			if ((this.matchesPerDay != null) && (other.matchesPerDay == null)) return false;
			if ((other.matchesPerDay != null) && (this.matchesPerDay == null)) return false;
			if (!this.matchesPerDay.equals(other.matchesPerDay)) return false;
		}
		if ((this.matchesPerDayIndex == null) && (other.matchesPerDayIndex == null)) {
		}
		else {
			if ((this.matchesPerDayIndex != null) && (other.matchesPerDayIndex == null)) return false;
			if ((other.matchesPerDayIndex != null) && (this.matchesPerDayIndex == null)) return false;
			if (!this.matchesPerDayIndex.equals(other.matchesPerDayIndex)) return false;
		}
		if ((this.seasonState == null) && (other.seasonState == null)) {
		}
		else {
			if ((this.seasonState != null) && (other.seasonState == null)) return false;
			if ((other.seasonState != null) && (this.seasonState == null)) return false;
			if (!this.seasonState.equals(other.seasonState)) return false;
		}
		// action is declared in PlatformResponse, yet it takes part in the comparison here as
		// well.
		if ((this.action == null) && (other.action == null)) {
		}
		else {
			if ((this.action != null) && (other.action == null)) return false;
			if ((other.action != null) && (this.action == null)) return false;
			if (!this.action.equals(other.action)) return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Uses the same six values that fieldsEqual compares with equals, so equal outputs hash
		// alike. With all six null the hash is 31^6 = 887503681.
		return Arrays.hashCode(new Object[] {
			league,
			unsupportedMessage,
			matchesPerDay,
			matchesPerDayIndex,
			seasonState,
			action
		});
	}

	private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
	@Override
	public String toString() {
		String result = "";
		try {
			// A serialisation failure is swallowed, and the method returns "".
			result = mapper.writeValueAsString(this);
		} catch (Exception e){}
		return result;
	}
}
