/*
 * Keeps one team's standing as seven nullable Integers: games played, wins, three kinds of losses,
 * points and conference rank. equals admits only another instance and calls fieldsEqual, which
 * compares the seven fields in declaration order and stops at the first difference. hashCode
 * covers the same fields in the same order, keeping the two consistent. clone and toString both
 * read the same public fields, and no method derives or checks any value; for example, points is
 * stored, not computed from wins.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Fixes the JSON key order to the seven names below, which match both the public fields and the
 * getters Jackson 1.x picks up, so each value is written once.
 */
@JsonAutoDetect
@JsonPropertyOrder({ 
    "gamesPlayed", 
    "wins", 
    "losses", 
    "lossesOvertime", 
    "lossesShootout",
    "points",
    "conferenceRank"
})
public class NHLTeamStanding {

    private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    // No constraint links these fields: nothing checks that wins plus the loss counts equals
    // gamesPlayed, and any of them may be null.
    public Integer gamesPlayed;
    public Integer wins;
    public Integer losses;
    public Integer lossesOvertime;
    public Integer lossesShootout;
    public Integer points;
    public Integer conferenceRank;

    // Produces a new instance via the private copy constructor, not Object.clone; the declared
    // return type is Object, so callers cast.
    @Override
    public Object clone() {
        return new NHLTeamStanding(this);
    }

    public NHLTeamStanding() {
        super();
    }

    // Reference copy of all seven fields; Integer is immutable, so the two objects can then be
    // changed independently.
    private NHLTeamStanding(NHLTeamStanding standing) {
        super();
        gamesPlayed = standing.gamesPlayed;
        wins = standing.wins;
        losses = standing.losses;
        lossesOvertime = standing.lossesOvertime;
        lossesShootout = standing.lossesShootout;
        points = standing.points;
        conferenceRank = standing.conferenceRank;
    }

    public Integer getGamesPlayed() {
        return gamesPlayed;
    }

    public Integer getWins() {
        return wins;
    }

    public Integer getLosses() {
        return losses;
    }

    public Integer getLossesOvertime() {
        return lossesOvertime;
    }

    public Integer getLossesShootout() {
        return lossesShootout;
    }

    public Integer getPoints() {
        return points;
    }

    public Integer getConferenceRank() {
        return conferenceRank;
    }

    @Override
    public boolean equals(Object obj) {
        boolean _equal = false;
        if (this == obj) {
            _equal = true;
        } else {
            // null fails instanceof, so only a real instance reaches fieldsEqual; otherwise the
            // result stays false.
            if (((obj!= null)&&(obj instanceof NHLTeamStanding))) {
                _equal = fieldsEqual(((NHLTeamStanding) obj));
            }
        }
        return _equal;
    }

    // Public entry for typed comparison: the same reference gives true at once and null gives
    // false; otherwise each field must match.
    public final boolean fieldsEqual(NHLTeamStanding other) {
        boolean _equal = true;
        if (this!= other) {
            if (other == null) {
                _equal = false;
            } else {
                // A set field matches only an equal set field, compared by value, so boxes of 82
                // made separately still match; a null field matches only null.
                if (this.gamesPlayed!= null) {
                    if ((other.gamesPlayed == null)||(!this.gamesPlayed.equals(other.gamesPlayed))) {
                        _equal = false;
                        return _equal;
                    }
                } else {
                    if ((this.gamesPlayed == null)&&(other.gamesPlayed!= null)) {
                        _equal = false;
                        return _equal;
                    }
                }
                if (this.wins!= null) {
                    if ((other.wins == null)||(!this.wins.equals(other.wins))) {
                        _equal = false;
                        return _equal;
                    }
                } else {
                    if ((this.wins == null)&&(other.wins!= null)) {
                        _equal = false;
                        return _equal;
                    }
                }
                if (this.losses!= null) {
                    if ((other.losses == null)||(!this.losses.equals(other.losses))) {
                        _equal = false;
                        return _equal;
                    }
                } else {
                    if ((this.losses == null)&&(other.losses!= null)) {
                        _equal = false;
                        return _equal;
                    }
                }
                if (this.lossesOvertime!= null) {
                    if ((other.lossesOvertime == null)||(!this.lossesOvertime.equals(other.lossesOvertime))) {
                        _equal = false;
                        return _equal;
                    }
                } else {
                    if ((this.lossesOvertime == null)&&(other.lossesOvertime!= null)) {
                        _equal = false;
                        return _equal;
                    }
                }
                if (this.lossesShootout!= null) {
                    if ((other.lossesShootout == null)||(!this.lossesShootout.equals(other.lossesShootout))) {
                        _equal = false;
                        return _equal;
                    }
                } else {
                    if ((this.lossesShootout == null)&&(other.lossesShootout!= null)) {
                        _equal = false;
                        return _equal;
                    }
                }
                if (this.points!= null) {
                    if ((other.points == null)||(!this.points.equals(other.points))) {
                        _equal = false;
                        return _equal;
                    }
                } else {
                    if ((this.points == null)&&(other.points!= null)) {
                        _equal = false;
                        return _equal;
                    }
                }
                // Final check: a pair equal in every other field but ranked 3 and 4 fails only
                // here.
                if (this.conferenceRank!= null) {
                    if ((other.conferenceRank == null)||(!this.conferenceRank.equals(other.conferenceRank))) {
                        _equal = false;
                        return _equal;
                    }
                } else {
                    if ((this.conferenceRank == null)&&(other.conferenceRank!= null)) {
                        _equal = false;
                        return _equal;
                    }
                }
            }
        }
        return _equal;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the seven values, starting from 1, by multiplying by 31 and adding
        // each hash (null as 0), with int overflow wrapping. Changing a field of an object held in
        // a HashSet gives it a different hash.
        return Arrays.hashCode(new Object[] {
            gamesPlayed, 
            wins, 
            losses, 
            lossesOvertime, 
            lossesShootout,
            points,
            conferenceRank
        });
    }

    @Override
    public String toString() {
        String json = "";
        try {
            // Exceptions from the mapper are ignored, leaving the empty string.
            json = mapper.writeValueAsString(this);
        } catch (final Exception ignored) {
        }
        return json;
    }

}
