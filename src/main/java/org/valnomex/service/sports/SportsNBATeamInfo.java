/*
 * Holds one team's record, including its current standing and a list of playoff rounds, in public
 * optional fields, and renders it as JSON with a static Jackson mapper in the key order the
 * annotation sets. clone uses a private constructor that copies references only, so the nested
 * objects and the playoff list are shared with the source. equals compares the fourteen fields in
 * order, where two nulls match and one null fails; strings and the Long use equals, location,
 * venue and teamStanding use their own comparison methods, and the playoff list uses List.equals.
 * hashCode combines the same fourteen fields, and toString returns an empty string when
 * serialization throws.
 */
package org.valnomex.service.sports;

import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Entries must track the property names Jackson takes from the public fields and getters; a
 * renamed field needs its entry renamed here.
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
    "teamStanding", 
    "playoffStandings", 
    "updatedAt", 
    "rosterUrl" 
})
public class SportsNBATeamInfo {
    // Created once at class initialization and shared by all instances; only toString reads it.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    // Skips super.clone, so no Cloneable marker is needed; callers get an Object and must cast.
    @Override
    public Object clone() { 
        return new SportsNBATeamInfo(this); 
    }

    // All fields start null and are filled by assigning the public fields directly, as there are
    // no setters.
    public SportsNBATeamInfo() {
    }

    // Copies references only; Strings and Long are immutable, but location, venue and teamStanding
    // are shared objects, so a change inside one appears in both records.
    private SportsNBATeamInfo(SportsNBATeamInfo other) {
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
        // The list itself is shared, not copied: adding or removing rounds through the clone
        // changes the source's list too.
        this.playoffStandings = other.playoffStandings;
        this.updatedAt = other.updatedAt;
        this.rosterUrl = other.rosterUrl;
    }

    /**
     * Team ID
     */
    public String teamId; // optional
    /**
     * Sport team is known for
     */
    public String sport; // optional
    /**
     * League team plays in
     */
    public String league; // optional
    /**
     * Full team name
     */
    public String name; // optional
    // Compared with String.equals, so names differing only in letter case make records unequal.
    public String nickname; // optional
    // Kept and compared as given; the class never derives it from name.
    public String nameAbbrv; // optional
    /**
     * Conference team belongs to
     */
    public String conference; // optional
    /**
     * Division team belongs to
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
    public NBATeamStanding teamStanding; // optional
    /**
     * Rounds in the playoffs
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
     * Sport team is known for
     */
    public String getSport() {
        return this.sport;
    }

    /**
     * League team plays in
     */
    public String getLeague() {
        return this.league;
    }

    /**
     * Full team name
     */
    public String getName() {
        return this.name;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getNameAbbrv() {
        return this.nameAbbrv;
    }

    /**
     * Conference team belongs to
     */
    public String getConference() {
        return this.conference;
    }

    /**
     * Division team belongs to
     */
    public String getDivision() {
        return this.division;
    }

    /**
     * Team&#39;s location
     */
    public Location getLocation() {
        // Hands out the record's own Location rather than a copy, so edits through it reach this
        // record and every clone sharing it.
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
    public NBATeamStanding getTeamStanding() {
        return this.teamStanding;
    }

    /**
     * Rounds in the playoffs
     */
    public List<PlayoffRound> getPlayoffStandings() {
        // Returns the live list; changes to it alter this record and any clone made from it.
        return this.playoffStandings;
    }

    /**
     * Time of last update
     */
    public Long getUpdatedAt() {
        // Boxed Long: null means absent, and unboxing to long without a check throws
        // NullPointerException.
        return this.updatedAt;
    }

    /**
     * URL of the team&#39;s roster
     */
    public String getRosterUrl() {
        return this.rosterUrl;
    }

    // Returns false at the first differing field, so the order of the checks changes only how fast
    // a mismatch is found.
    @Override
    public boolean equals(Object _that) {
        if (this == _that) {
            return true;
        }

        // Subclass instances pass as well; null and other types fall through to the final return
        // false.
        if (_that instanceof SportsNBATeamInfo) {
            final SportsNBATeamInfo that = (SportsNBATeamInfo) _that;
            if (this == that) {
                return true;
            }

            if (that == null) {
                return false;
            }

            // Example: this.teamId = "A" and that.teamId = null fails at the next check; two nulls
            // skip the block and move on to sport.
            if ((this.teamId != null || that.teamId != null)) {
                if (this.teamId != null && that.teamId == null) {
                    return false;
                }

                if (that.teamId != null && this.teamId == null) {
                    return false;
                }

                // Only reached with both values non-null, so the receiver here is never null.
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

                // Delegates to Location's equalsFields, so the result depends on what that method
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

                // Venue names its method fieldsEqual while Location uses equalsFields; renaming
                // either must be mirrored here.
                if (!this.venue.fieldsEqual(that.venue)) {
                    return false;
                }
            }

            if ((this.teamStanding != null || that.teamStanding != null)) {
                if (this.teamStanding != null && that.teamStanding == null) {
                    return false;
                }

                if (that.teamStanding != null && this.teamStanding == null) {
                    return false;
                }

                // NBATeamStanding is compared through its own fieldsEqual method.
                if (!this.teamStanding.fieldsEqual(that.teamStanding)) {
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

                // List.equals needs the same size and pairwise-equal PlayoffRound elements in the
                // same order, so identical rounds listed in a different order make the records
                // unequal.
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

                // Long.equals compares values; == on boxed Longs would compare references.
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
        // Arrays.hashCode starts at 1 and applies 31 * result + element hash per element, 0 for
        // null, wrapping in int. With only teamId set, hash h, the result is (31 + h) * 31^13; the
        // list's own hash depends on element order, and reordering this array changes every value.
        return java.util.Arrays.hashCode(new Object[] {teamId, sport, league, name, nickname, nameAbbrv, conference, division, location, venue, teamStanding, playoffStandings, updatedAt, rosterUrl});
    }

    // Serializes the record, nested objects and playoff list included, through the shared mapper
    // in annotated key order.
    @Override
    public String toString() { 
        // Left empty if serialization throws, so callers see an empty string instead of an
        // exception.
        String result = "";
        try {
            result = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }

        return result;
    }

}
