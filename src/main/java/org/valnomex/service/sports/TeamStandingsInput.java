/*
 * Input for a team standings request: the team, sport and league, a season offset, a list of
 * divisions, two optional flags, a timezone, and optional tournament, round and game names, all as
 * public fields that Jackson auto-detects and serializes in the order given. equals checks
 * identity, null and type, then compares all eleven fields in declaration order. For each field,
 * null on both sides is a match, a null on one side is a mismatch, and otherwise the field's own
 * equals decides. hashCode covers the same eleven fields so that it agrees with equals, clone
 * makes a shallow copy, and toString returns JSON or an empty string.
 */
package org.valnomex.service.sports;

import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
* TeamStandingsInput
* <p>
* the input for team standings<br/>
*/
@JsonAutoDetect
@JsonPropertyOrder({"teamName","sport","league","seasonOffset","divisions","rosterRequested","teamView","timezone","tournament","round","game"})
public class TeamStandingsInput {
    // Shared by all instances; toString is its only user.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /* the team the user is interested in*/
    public java.lang.String teamName;

    public Sport sport;

    public League league;

    // Boxed, so an unset offset (null) is not equal to an offset of 0.
    public java.lang.Integer seasonOffset;

    // Compared with List.equals, so ["East", "West"] and ["West", "East"] are different requests.
    public List<String> divisions;

    // Each flag has three states (null, TRUE, FALSE); a request with rosterRequested null does not
    // equal one with it set to FALSE, because the one-sided null check returns false.
    public java.lang.Boolean rosterRequested;

    public java.lang.Boolean teamView;

    // Compared with String.equals, so "UTC" and "utc" count as different timezones.
    public java.lang.String timezone;

    /* the tournament the user is interested in*/
    public java.lang.String tournament;

    /* the round the user is interested in*/
    public java.lang.String round;

    /* the game the user is interested in*/
    public java.lang.String game;

    @Override
    public Object clone(){
        // The copy from the private constructor shares the divisions list, so changing that list
        // through either instance changes both.
        return new TeamStandingsInput(this);
    }

    public java.lang. String getTeamName() {
        return teamName;
    }

    public Sport getSport() {
        return sport;
    }

    public League getLeague() {
        return league;
    }

    public java.lang. Integer getSeasonOffset() {
        return seasonOffset;
    }

    public List<String> getDivisions() {
        return divisions;
    }

    public java.lang. Boolean getRosterRequested() {
        return rosterRequested;
    }

    public java.lang. Boolean getTeamView() {
        return teamView;
    }

    public java.lang. String getTimezone() {
        return timezone;
    }

    public java.lang. String getTournament() {
        return tournament;
    }

    public java.lang. String getRound() {
        return round;
    }

    public java.lang. String getGame() {
        return game;
    }


    @Override
    public boolean equals(Object other) {
        boolean _compare = false;
        if (this == other) {
            _compare = true;
        } else if (other == null) {
            _compare = false;
        } else if (other instanceof TeamStandingsInput) {
            TeamStandingsInput _other = ((TeamStandingsInput) other);
            if (this == _other) {
                _compare = true;
            } else if (_other == null) {
                _compare = false;
            } else {
                //Field: teamName
                if ((teamName == null) && (_other.teamName == null)) {

                } else {
                    // Each field block follows the same rule: a lone null on either side returns
                    // false, so the equals call two checks later runs only when both sides are
                    // non-null.
                    if ((teamName != null) && (_other.teamName == null)) {
                        return false;
                    }
                    if ((_other.teamName != null) && (teamName == null)) {
                        return false;
                    }
                    if (!teamName.equals(_other.teamName)) {
                        return false;
                    }
                }

                //Field: sport
                if ((sport == null) && (_other.sport == null)) {

                } else {
                    if ((sport != null) && (_other.sport == null)) {
                        return false;
                    }
                    if ((_other.sport != null) && (sport == null)) {
                        return false;
                    }
                    if (!sport.equals(_other.sport)) {
                        return false;
                    }
                }

                //Field: league
                if ((league == null) && (_other.league == null)) {

                } else {
                    if ((league != null) && (_other.league == null)) {
                        return false;
                    }
                    if ((_other.league != null) && (league == null)) {
                        return false;
                    }
                    if (!league.equals(_other.league)) {
                        return false;
                    }
                }

                //Field: seasonOffset
                if ((seasonOffset == null) && (_other.seasonOffset == null)) {

                } else {
                    if ((seasonOffset != null) && (_other.seasonOffset == null)) {
                        return false;
                    }
                    if ((_other.seasonOffset != null) && (seasonOffset == null)) {
                        return false;
                    }
                    // Integer.equals compares values, so two separately boxed offsets of -1 match.
                    if (!seasonOffset.equals(_other.seasonOffset)) {
                        return false;
                    }
                }

                //Field: divisions
                if ((divisions == null) && (_other.divisions == null)) {

                } else {
                    if ((divisions != null) && (_other.divisions == null)) {
                        return false;
                    }
                    if ((_other.divisions != null) && (divisions == null)) {
                        return false;
                    }
                    // Fails on a different size or on the first index whose strings differ.
                    if (!divisions.equals(_other.divisions)) {
                        return false;
                    }
                }

                //Field: rosterRequested
                if ((rosterRequested == null) && (_other.rosterRequested == null)) {

                } else {
                    if ((rosterRequested != null) && (_other.rosterRequested == null)) {
                        return false;
                    }
                    if ((_other.rosterRequested != null) && (rosterRequested == null)) {
                        return false;
                    }
                    // Boolean.equals compares values, so TRUE matches TRUE even when the objects
                    // were created separately.
                    if (!rosterRequested.equals(_other.rosterRequested)) {
                        return false;
                    }
                }

                //Field: teamView
                if ((teamView == null) && (_other.teamView == null)) {

                } else {
                    if ((teamView != null) && (_other.teamView == null)) {
                        return false;
                    }
                    if ((_other.teamView != null) && (teamView == null)) {
                        return false;
                    }
                    if (!teamView.equals(_other.teamView)) {
                        return false;
                    }
                }

                //Field: timezone
                if ((timezone == null) && (_other.timezone == null)) {

                } else {
                    if ((timezone != null) && (_other.timezone == null)) {
                        return false;
                    }
                    if ((_other.timezone != null) && (timezone == null)) {
                        return false;
                    }
                    if (!timezone.equals(_other.timezone)) {
                        return false;
                    }
                }

                //Field: tournament
                if ((tournament == null) && (_other.tournament == null)) {

                } else {
                    if ((tournament != null) && (_other.tournament == null)) {
                        return false;
                    }
                    if ((_other.tournament != null) && (tournament == null)) {
                        return false;
                    }
                    // tournament, round and game are compared with case-sensitive String.equals
                    // like the other text fields.
                    if (!tournament.equals(_other.tournament)) {
                        return false;
                    }
                }

                //Field: round
                if ((round == null) && (_other.round == null)) {

                } else {
                    if ((round != null) && (_other.round == null)) {
                        return false;
                    }
                    if ((_other.round != null) && (round == null)) {
                        return false;
                    }
                    if (!round.equals(_other.round)) {
                        return false;
                    }
                }

                //Field: game
                if ((game == null) && (_other.game == null)) {

                } else {
                    if ((game != null) && (_other.game == null)) {
                        return false;
                    }
                    if ((_other.game != null) && (game == null)) {
                        return false;
                    }
                    if (!game.equals(_other.game)) {
                        return false;
                    }
                }

                // Every one of the eleven fields has matched.
                _compare = true;
            }
        }
        return _compare;
    }

    // No-argument constructor that leaves every field null, for Jackson to call before it fills
    // fields from the input.
    public TeamStandingsInput() {
    }

    // Copies all eleven references one by one; the source must be non-null.
    private TeamStandingsInput(TeamStandingsInput other) {
        teamName = other.teamName;
        sport = other.sport;
        league = other.league;
        seasonOffset = other.seasonOffset;
        divisions = other.divisions;
        rosterRequested = other.rosterRequested;
        teamView = other.teamView;
        timezone = other.timezone;
        tournament = other.tournament;
        round = other.round;
        game = other.game;
    }

    @Override
    public int hashCode() {
        // The array lists the same eleven fields that equals compares, so requests that are equal
        // hash the same; adding a field to equals without adding it here, or the reverse, would
        // break that match.
        return java.util.Arrays.hashCode(new java.lang.Object[] {teamName,sport,league,seasonOffset,divisions,rosterRequested,teamView,timezone,tournament,round,game});
    }

    @Override
    public String toString() {
            String _serialize;
            try {
                // Writes the fields in the JsonPropertyOrder sequence, starting with teamName and
                // ending with game.
                _serialize = mapper.writeValueAsString(this);
            } catch (Exception ex) {
                // A failed serialization returns an empty string rather than throwing from
                // toString.
                _serialize = "";
            }
            return _serialize;
    }

}
