/*
 * Holds one team's record, with current standings and a list of playoff rounds, in public optional
 * fields and renders it as JSON through one static Jackson mapper in the annotated key order.
 * clone builds the copy with a private constructor that copies references, leaving nested objects
 * and the playoff list shared. equals checks the fourteen fields in declaration order, where two
 * nulls match and a single null fails. Strings and the Long use equals, location, venue and
 * teamStandings use their own comparison methods, and the list uses List.equals. hashCode mixes
 * the same fields, and toString gives an empty string if serialization throws.
 */
package org.valnomex.service.sports;

import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Entries must match the property names Jackson takes from the public fields and getters, so a
 * field rename needs the same rename here.
 */
@JsonAutoDetect
@JsonPropertyOrder({ 
    "teamId", 
    "sport", 
    "league", 
    "name", 
    "nickname", 
    "nameAbbrv", 
    "conference", 
    "division", 
    "location", 
    "venue", 
    "teamStandings", 
    "playoffStandings", 
    "updatedAt", 
    "rosterUrl" 
})
public class SportsNHLTeamInfo {
    // Initialized once with the class and shared by every instance; only toString reads it.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    // Does not call super.clone, so no Cloneable marker is required; the Object result must be
    // cast by callers.
    @Override
    public Object clone() { 
        return new SportsNHLTeamInfo(this); 
    }

    // Every field starts null; values are set by assigning the public fields, since there are no
    // setters.
    public SportsNHLTeamInfo() {
    }

    // A reference copy: immutable Strings and Long are harmless to share, but location, venue,
    // teamStandings and playoffStandings are the same objects in both records.
    private SportsNHLTeamInfo(SportsNHLTeamInfo other) {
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
        this.teamStandings = other.teamStandings;
        // The clone and the source hold one list object, so adding or removing a round through
        // either shows in both.
        this.playoffStandings = other.playoffStandings;
        this.updatedAt = other.updatedAt;
        this.rosterUrl = other.rosterUrl;
    }

    /**
     * Team ID
     */
    public String teamId; // optional
    /**
     * Team&#39;s sport
     */
    public String sport; // optional
    /**
     * Team&#39;s league
     */
    public String league; // optional
    /**
     * Team name
     */
    public String name; // optional
    /**
     * Team nickname
     */
    public String nickname; // optional
    /**
     * Team abbreviated name
     */
    public String nameAbbrv; // optional
    /**
     * Team&#39;s conference
     */
    public String conference; // optional
    /**
     * Team&#39;s division
     */
    public String division; // optional
    /**
     * Team&#39;s location
     */
    public Location location; // optional
    /**
     * Team&#39;s home venue
     */
    public Venue venue; // optional
    /**
     * Team&#39;s standings
     */
    public NHLTeamStanding teamStandings; // optional
    /**
     * List of playoff rounds
     */
    public List<PlayoffRound> playoffStandings; // optional
    /**
     * Time of last update
     */
    public Long updatedAt; // optional
    /**
     * URL of the team&#39;s roster
     */
    public String rosterUrl; // optional

    /**
     * Team ID
     */
    public String getTeamId() {
        return this.teamId;
    }

    /**
     * Team&#39;s sport
     */
    public String getSport() {
        return this.sport;
    }

    /**
     * Team&#39;s league
     */
    public String getLeague() {
        return this.league;
    }

    /**
     * Team name
     */
    public String getName() {
        return this.name;
    }

    /**
     * Team nickname
     */
    public String getNickname() {
        // Compared with String.equals, so values differing only in letter case make two records
        // unequal.
        return this.nickname;
    }

    /**
     * Team abbreviated name
     */
    public String getNameAbbrv() {
        return this.nameAbbrv;
    }

    /**
     * Team&#39;s conference
     */
    public String getConference() {
        return this.conference;
    }

    /**
     * Team&#39;s division
     */
    public String getDivision() {
        return this.division;
    }

    /**
     * Team&#39;s location
     */
    public Location getLocation() {
        // Returns the record's own Location, not a copy; edits through it reach this record and
        // any clone sharing it.
        return this.location;
    }

    /**
     * Team&#39;s home venue
     */
    public Venue getVenue() {
        return this.venue;
    }

    /**
     * Team&#39;s standings
     */
    public NHLTeamStanding getTeamStandings() {
        return this.teamStandings;
    }

    /**
     * List of playoff rounds
     */
    public List<PlayoffRound> getPlayoffStandings() {
        // Returns the live list; modifying it modifies this record and any clone made from it.
        return this.playoffStandings;
    }

    /**
     * Time of last update
     */
    public Long getUpdatedAt() {
        // Null means absent; unboxing the result to long without a null check throws
        // NullPointerException.
        return this.updatedAt;
    }

    /**
     * URL of the team&#39;s roster
     */
    public String getRosterUrl() {
        return this.rosterUrl;
    }

    // Returns at the first differing field, so reordering the checks changes speed, not outcome.
    @Override
    public boolean equals(Object _that) {
        if (this == _that) {
            return true;
        }

        // Subclass instances also pass; null and other types reach the final return false.
        if (_that instanceof SportsNHLTeamInfo) {
            final SportsNHLTeamInfo that = (SportsNHLTeamInfo) _that;
            if (this == that) {
                return true;
            }

            if (that == null) {
                return false;
            }

            // Example: this.teamId = null and that.teamId = "A" fails at the second check; both
            // null skips the block and goes on to sport.
            if ((this.teamId != null || that.teamId != null)) {
                if (this.teamId != null && that.teamId == null) {
                    return false;
                }

                if (that.teamId != null && this.teamId == null) {
                    return false;
                }

                // Only reached with both values non-null, so the receiver is never null here.
                if (!this.teamId.equals(that.teamId)) {
                    return false;
                }
            }

            if ((this.sport != null || that.sport != null)) {
                if (this.sport != null && that.sport == null) {
                    return false;
                }

                if (that.sport != null && this.sport == null) {
                    return false;
                }

                if (!this.sport.equals(that.sport)) {
                    return false;
                }
            }

            if ((this.league != null || that.league != null)) {
                if (this.league != null && that.league == null) {
                    return false;
                }

                if (that.league != null && this.league == null) {
                    return false;
                }

                if (!this.league.equals(that.league)) {
                    return false;
                }
            }

            if ((this.name != null || that.name != null)) {
                if (this.name != null && that.name == null) {
                    return false;
                }

                if (that.name != null && this.name == null) {
                    return false;
                }

                if (!this.name.equals(that.name)) {
                    return false;
                }
            }

            if ((this.nickname != null || that.nickname != null)) {
                if (this.nickname != null && that.nickname == null) {
                    return false;
                }

                if (that.nickname != null && this.nickname == null) {
                    return false;
                }

                if (!this.nickname.equals(that.nickname)) {
                    return false;
                }
            }

            if ((this.nameAbbrv != null || that.nameAbbrv != null)) {
                if (this.nameAbbrv != null && that.nameAbbrv == null) {
                    return false;
                }

                if (that.nameAbbrv != null && this.nameAbbrv == null) {
                    return false;
                }

                if (!this.nameAbbrv.equals(that.nameAbbrv)) {
                    return false;
                }
            }

            if ((this.conference != null || that.conference != null)) {
                if (this.conference != null && that.conference == null) {
                    return false;
                }

                if (that.conference != null && this.conference == null) {
                    return false;
                }

                if (!this.conference.equals(that.conference)) {
                    return false;
                }
            }

            if ((this.division != null || that.division != null)) {
                if (this.division != null && that.division == null) {
                    return false;
                }

                if (that.division != null && this.division == null) {
                    return false;
                }

                if (!this.division.equals(that.division)) {
                    return false;
                }
            }

            if ((this.location != null || that.location != null)) {
                if (this.location != null && that.location == null) {
                    return false;
                }

                if (that.location != null && this.location == null) {
                    return false;
                }

                // Delegates to Location's equalsFields; the result depends on what that method
                // compares.
                if (!this.location.equalsFields(that.location)) {
                    return false;
                }
            }

            if ((this.venue != null || that.venue != null)) {
                if (this.venue != null && that.venue == null) {
                    return false;
                }

                if (that.venue != null && this.venue == null) {
                    return false;
                }

                // Venue's method is fieldsEqual while Location's is equalsFields; renaming either
                // must be matched here.
                if (!this.venue.fieldsEqual(that.venue)) {
                    return false;
                }
            }

            if ((this.teamStandings != null || that.teamStandings != null)) {
                if (this.teamStandings != null && that.teamStandings == null) {
                    return false;
                }

                if (that.teamStandings != null && this.teamStandings == null) {
                    return false;
                }

                // NHLTeamStanding is compared through its own fieldsEqual method.
                if (!this.teamStandings.fieldsEqual(that.teamStandings)) {
                    return false;
                }
            }

            if ((this.playoffStandings != null || that.playoffStandings != null)) {
                if (this.playoffStandings != null && that.playoffStandings == null) {
                    return false;
                }

                if (that.playoffStandings != null && this.playoffStandings == null) {
                    return false;
                }

                // List.equals needs equal size and pairwise-equal PlayoffRound elements in the
                // same order; the same rounds listed differently make the records unequal.
                if (!this.playoffStandings.equals(that.playoffStandings)) {
                    return false;
                }
            }

            if ((this.updatedAt != null || that.updatedAt != null)) {
                if (this.updatedAt != null && that.updatedAt == null) {
                    return false;
                }

                if (that.updatedAt != null && this.updatedAt == null) {
                    return false;
                }

                // Long.equals compares numeric values; == on boxed Longs would compare references.
                if (!this.updatedAt.equals(that.updatedAt)) {
                    return false;
                }
            }

            if ((this.rosterUrl != null || that.rosterUrl != null)) {
                if (this.rosterUrl != null && that.rosterUrl == null) {
                    return false;
                }

                if (that.rosterUrl != null && this.rosterUrl == null) {
                    return false;
                }

                if (!this.rosterUrl.equals(that.rosterUrl)) {
                    return false;
                }
            }

            // All fourteen fields matched or were null on both sides.
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() { 
        // Starting from 1, each element applies 31 * result + hash, 0 for null, wrapping in int;
        // with only teamId set, hash h, the result is (31 + h) * 31^13. Reordering the array or
        // the playoff list changes the value.
        return java.util.Arrays.hashCode(new Object[] {teamId, sport, league, name, nickname, nameAbbrv, conference, division, location, venue, teamStandings, playoffStandings, updatedAt, rosterUrl});
    }

    @Override
    public String toString() { 
        // Remains empty if serialization throws, so a failure shows as an empty string rather than
        // an exception.
        String result = "";
        try {
            result = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }

        return result;
    }

}
