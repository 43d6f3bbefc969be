/*
 * Represents a team standing as five nullable values: games played, wins, losses, a winning
 * percentage as a Double, and a conference rank. The values are stored as given; nothing here
 * derives the percentage from wins and games, or checks that wins plus losses equal games played.
 * equals type-checks and hands off to fieldsEqual, which compares the fields in JSON order.
 * hashCode uses the same fields, so the two agree.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({"gamesPlayed", "wins", "losses", "winningPercentage", "conferenceRank"})
public class NBATeamStanding {
	private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper(); 
	public Integer gamesPlayed;
	public Integer wins;
	public Integer losses;
	// Boxed, so an absent percentage stays null rather than reading as 0.0.
	public Double winningPercentage;
	public Integer conferenceRank;

	@Override
	public Object clone() {
		return new NBATeamStanding(this);
	}

	public NBATeamStanding() {
		// empty
	}

	private NBATeamStanding(NBATeamStanding other) {
		// All five types are immutable boxes, so the clone cannot be changed through the original.
		this.gamesPlayed = other.gamesPlayed;
		this.wins = other.wins;
		this.losses = other.losses;
		this.winningPercentage = other.winningPercentage;
		this.conferenceRank = other.conferenceRank;
	}

	/**
	 * Returns the gamesPlayed.
	 */
	public Integer getGamesPlayed() {
		return gamesPlayed;
	}

	/**
	 * Returns the wins.
	 */
	public Integer getWins() {
		return wins;
	}

	/**
	 * Returns the losses.
	 */
	public Integer getLosses() {
		return losses;
	}

	/**
	 * Returns the winningPercentage.
	 */
	public Double getWinningPercentage() {
		return winningPercentage;
	}

	/**
	 * Returns the conferenceRank.
	 */
	public Integer getConferenceRank() {
		return conferenceRank;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if ((o == null) || (!(o instanceof NBATeamStanding))) {
			return false;
		}
		return this.fieldsEqual((NBATeamStanding) o);
	}

	// Final, so subclasses cannot redefine the comparison; typed callers can use it directly and
	// skip the instanceof test.
	public final boolean fieldsEqual(NBATeamStanding other) {
		if (this == other) {
			return true;
		}
		if (other == null) {
			return false;
		}
		// Each field uses the same rule: both null passes, one null fails, and two set values are
		// compared with equals.
		if ((this.gamesPlayed != null) || (other.gamesPlayed != null)) {
			if ((this.gamesPlayed != null) && (other.gamesPlayed == null)) {
				return false;
			}
			if ((other.gamesPlayed != null) && (this.gamesPlayed == null)) {
				return false;
			}
			if (!this.gamesPlayed.equals(other.gamesPlayed)) {
				return false;
			}
		}
		if ((this.wins != null) || (other.wins != null)) {
			if ((this.wins != null) && (other.wins == null)) {
				return false;
			}
			if ((other.wins != null) && (this.wins == null)) {
				return false;
			}
			if (!this.wins.equals(other.wins)) {
				return false;
			}
		}
		if ((this.losses != null) || (other.losses != null)) {
			if ((this.losses != null) && (other.losses == null)) {
				return false;
			}
			if ((other.losses != null) && (this.losses == null)) {
				return false;
			}
			if (!this.losses.equals(other.losses)) {
				return false;
			}
		}
		if ((this.winningPercentage != null) || (other.winningPercentage != null)) {
			if ((this.winningPercentage != null) && (other.winningPercentage == null)) {
				return false;
			}
			if ((other.winningPercentage != null) && (this.winningPercentage == null)) {
				return false;
			}
			// Double.equals compares bit patterns, so two NaN values count as equal and 0.0 does
			// not equal -0.0, unlike ==; this matches Double.hashCode, keeping hashing consistent.
			if (!this.winningPercentage.equals(other.winningPercentage)) {
				return false;
			}
		}
		if ((this.conferenceRank != null) || (other.conferenceRank != null)) {
			if ((this.conferenceRank != null) && (other.conferenceRank == null)) {
				return false;
			}
			if ((other.conferenceRank != null) && (this.conferenceRank == null)) {
				return false;
			}
			if (!this.conferenceRank.equals(other.conferenceRank)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Null fields add 0 at their position in the 31-based running hash, so the field order
		// here must match the set compared in fieldsEqual.
		return Arrays.hashCode(new Object[] {
					gamesPlayed,
					wins,
					losses,
					winningPercentage,
					conferenceRank});
	}

	@Override
	public String toString() {
		String json = "";
		try {
			// An error while writing JSON leaves the empty starting value as the result.
			json = mapper.writeValueAsString(this);
		} catch (Exception ex) {
			// ignore
		}
		return json;
	}
}
