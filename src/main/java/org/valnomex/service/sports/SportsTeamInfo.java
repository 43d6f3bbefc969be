/*
 * Stores a team's descriptive record as a mutable bean with public fields and getters. It holds
 * identifiers, names, nameAbbrv, conference and division, along with nested Location, Venue and
 * TeamStanding objects, a list of PlayoffRound entries, an update time and rosterUrl. Jackson
 * writes the fourteen properties in the order fixed on the class, and toString returns that JSON
 * through a lenient mapper shared across instances. equals compares the fields null-safely in
 * declaration order, using custom methods for the three nested objects and List.equals for the
 * playoff rounds. hashCode combines the same fields, and clone makes a shallow copy.
 */
package org.valnomex.service.sports;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * The update-time property is spelled updatedat here, matching the field and getUpdatedat, so its
 * JSON key is updatedat rather than the updatedAt used by the other sports records.
 */
@JsonAutoDetect
@JsonPropertyOrder({"teamId", "sport", "league", "name", "nickname", "nameAbbrv", "conference", "division", "location", "venue", "teamStanding", "updatedat", "playoffRounds", "rosterUrl"})
public class SportsTeamInfo {
    public SportsTeamInfo() {

    }

    // The list reference is copied, not the list itself, so adding or removing a playoff round
    // through the clone changes the source too; location, venue and teamStanding are likewise
    // shared.
    private SportsTeamInfo(SportsTeamInfo other) {
        this.teamId = other.teamId;
        this.sport = other.sport;
        this.league = other.league;
        this.name = other.name;
        this.nickname = other.nickname;
        this.nameAbbrv = other.nameAbbrv;
        this.conference = other.conference;
        this.division = other.division;
        this.location = other.location;
        this.venue = other.venue;
        this.teamStanding = other.teamStanding;
        this.updatedat = other.updatedat;
        this.playoffRounds = other.playoffRounds;
        this.rosterUrl = other.rosterUrl;

    }

    @Override
    public Object clone() {
        return new SportsTeamInfo(this);
    }

    // teamId is compared first in equals, so a teamId mismatch exits before any nested comparison
    // runs.
    public String teamId;
    public String sport;
    public String league;
    public String name;
    public String nickname;
    public String nameAbbrv;
    public String conference;
    public String division;
    public Location location;
    public Venue venue;
    public TeamStanding teamStanding;
    public Long updatedat;
    // This list may be null or empty. equals treats a null list and an empty list as different,
    // since only two nulls skip the comparison.
    public List<PlayoffRound> playoffRounds;
    // This is a plain string compared with String.equals, so differences in letter case make two
    // teams unequal.
    public String rosterUrl;

    public String getTeamId() {
        return this.teamId;
    }

    public String getSport() {
        return this.sport;
    }

    public String getLeague() {
        return this.league;
    }

    public String getName() {
        return this.name;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getNameAbbrv() {
        return this.nameAbbrv;
    }

    public String getConference() {
        return this.conference;
    }

    public String getDivision() {
        return this.division;
    }

    public Location getLocation() {
        return this.location;
    }

    public Venue getVenue() {
        return this.venue;
    }

    public TeamStanding getTeamStanding() {
        return this.teamStanding;
    }

    public Long getUpdatedat() {
        return this.updatedat;
    }

    public List<PlayoffRound> getPlayoffRounds() {
        return this.playoffRounds;
    }

    public String getRosterUrl() {
        return this.rosterUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        else if (obj == null) {
            return false;
        }
        else if (obj instanceof SportsTeamInfo) {
            // An instance of a subclass passes this test too and is then judged only by the
            // fourteen fields.
            SportsTeamInfo typedObj = (SportsTeamInfo) obj;
            if (this == typedObj) {
                return true;
            }

            if (typedObj == null) {
                return false;
            }

            // The field is skipped when both sides are null, and a null on only one side returns
            // false. That guarantees teamId is non-null before equals is called on it; the same
            // three-step pattern guards every field below.
            if (this.teamId != null || typedObj.teamId != null) {
                if (this.teamId != null && typedObj.teamId == null) {
                    return false;
                }

                if (typedObj.teamId != null && this.teamId == null) {
                    return false;
                }

                if (!this.teamId.equals(typedObj.teamId)) {
                    return false;
                }
            }

            if (this.sport != null || typedObj.sport != null) {
                if (this.sport != null && typedObj.sport == null) {
                    return false;
                }

                if (typedObj.sport != null && this.sport == null) {
                    return false;
                }

                if (!this.sport.equals(typedObj.sport)) {
                    return false;
                }
            }

            if (this.league != null || typedObj.league != null) {
                if (this.league != null && typedObj.league == null) {
                    return false;
                }

                if (typedObj.league != null && this.league == null) {
                    return false;
                }

                if (!this.league.equals(typedObj.league)) {
                    return false;
                }
            }

            if (this.name != null || typedObj.name != null) {
                if (this.name != null && typedObj.name == null) {
                    return false;
                }

                if (typedObj.name != null && this.name == null) {
                    return false;
                }

                if (!this.name.equals(typedObj.name)) {
                    return false;
                }
            }

            if (this.nickname != null || typedObj.nickname != null) {
                if (this.nickname != null && typedObj.nickname == null) {
                    return false;
                }

                if (typedObj.nickname != null && this.nickname == null) {
                    return false;
                }

                if (!this.nickname.equals(typedObj.nickname)) {
                    return false;
                }
            }

            if (this.nameAbbrv != null || typedObj.nameAbbrv != null) {
                if (this.nameAbbrv != null && typedObj.nameAbbrv == null) {
                    return false;
                }

                if (typedObj.nameAbbrv != null && this.nameAbbrv == null) {
                    return false;
                }

                if (!this.nameAbbrv.equals(typedObj.nameAbbrv)) {
                    return false;
                }
            }

            if (this.conference != null || typedObj.conference != null) {
                if (this.conference != null && typedObj.conference == null) {
                    return false;
                }

                if (typedObj.conference != null && this.conference == null) {
                    return false;
                }

                if (!this.conference.equals(typedObj.conference)) {
                    return false;
                }
            }

            if (this.division != null || typedObj.division != null) {
                if (this.division != null && typedObj.division == null) {
                    return false;
                }

                if (typedObj.division != null && this.division == null) {
                    return false;
                }

                if (!this.division.equals(typedObj.division)) {
                    return false;
                }
            }

            if (this.location != null || typedObj.location != null) {
                if (this.location != null && typedObj.location == null) {
                    return false;
                }

                if (typedObj.location != null && this.location == null) {
                    return false;
                }

                // Location is matched with equalsFields, the same check SportsPlayerInfo applies
                // to its location field.
                if (!this.location.equalsFields(typedObj.location)) {
                    return false;
                }
            }

            if (this.venue != null || typedObj.venue != null) {
                if (this.venue != null && typedObj.venue == null) {
                    return false;
                }

                if (typedObj.venue != null && this.venue == null) {
                    return false;
                }

                if (!this.venue.fieldsEqual(typedObj.venue)) {
                    return false;
                }
            }

            if (this.teamStanding != null || typedObj.teamStanding != null) {
                if (this.teamStanding != null && typedObj.teamStanding == null) {
                    return false;
                }

                if (typedObj.teamStanding != null && this.teamStanding == null) {
                    return false;
                }

                // TeamStanding is matched through fieldsEqual instead of equals; as with the other
                // nested calls, both sides are non-null at this point.
                if (!this.teamStanding.fieldsEqual(typedObj.teamStanding)) {
                    return false;
                }
            }

            if (this.updatedat != null || typedObj.updatedat != null) {
                if (this.updatedat != null && typedObj.updatedat == null) {
                    return false;
                }

                if (typedObj.updatedat != null && this.updatedat == null) {
                    return false;
                }

                if (!this.updatedat.equals(typedObj.updatedat)) {
                    return false;
                }
            }

            if (this.playoffRounds != null || typedObj.playoffRounds != null) {
                if (this.playoffRounds != null && typedObj.playoffRounds == null) {
                    return false;
                }

                if (typedObj.playoffRounds != null && this.playoffRounds == null) {
                    return false;
                }

                // List.equals requires the same size and the same elements in the same order, with
                // each pair compared by PlayoffRound.equals. The same rounds in swapped order make
                // the two teams unequal.
                if (!this.playoffRounds.equals(typedObj.playoffRounds)) {
                    return false;
                }
            }

            if (this.rosterUrl != null || typedObj.rosterUrl != null) {
                if (this.rosterUrl != null && typedObj.rosterUrl == null) {
                    return false;
                }

                if (typedObj.rosterUrl != null && this.rosterUrl == null) {
                    return false;
                }

                if (!this.rosterUrl.equals(typedObj.rosterUrl)) {
                    return false;
                }
            }

            // This line is reached only after all fourteen fields passed, each either null on both
            // sides or matching.
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the fields from h = 1 as 31*h + fieldHash, with null counting as
        // 0. For playoffRounds that hash is the list's own, which depends on element order, so
        // reordering the rounds changes the team's hash.
        return Arrays.hashCode(new Object[] {this.teamId, this.sport, this.league, this.name, this.nickname, this.nameAbbrv, this.conference, this.division, this.location, this.venue, this.teamStanding, this.updatedat, this.playoffRounds, this.rosterUrl});
    }

    // The mapper is static and final, so the one obtained from JsonMappers.LENIENT when the class
    // loads serves every toString call.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public String toString() {
        // An empty string is what callers receive when writeValueAsString throws, since the catch
        // block swallows the exception.
        String json = "";
        try {
             json = mapper.writeValueAsString(this); 
        } catch(Exception ex) {
        }

        return json;
    }
}
