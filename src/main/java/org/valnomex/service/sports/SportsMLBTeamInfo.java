/*
 * Holds one team's descriptive record in public, all-optional fields and renders it as JSON
 * through one static Jackson mapper, with keys in the order the class annotation lists. clone goes
 * through a private copy constructor that copies each field reference, so the nested Location,
 * Venue and standings objects end up shared by original and copy. equals walks the thirteen fields
 * in declaration order, counting two nulls as a match and one null as a mismatch, and hands the
 * three nested objects to their own comparison methods. hashCode mixes the same thirteen fields
 * with Arrays.hashCode, and a serialization exception in toString yields an empty string.
 */
package org.valnomex.service.sports;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Each entry must match a property name Jackson derives from the public fields and getters, so
 * renaming a field means renaming its entry here as well.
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
    "updatedAt", 
    "rosterUrl" 
})
public class SportsMLBTeamInfo {
    // Static and final, so it is fetched once when the class initializes and then shared by every
    // instance; only toString uses it.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    // Does not call super.clone, so the class needs no Cloneable marker; the result is typed
    // Object and callers must cast it back.
    @Override
    public Object clone() { 
        return new SportsMLBTeamInfo(this); 
    }

    // Leaves every field null; with no setters, values are assigned straight into the public
    // fields.
    public SportsMLBTeamInfo() {
    }

    // Shallow copy: the Strings and the Long are immutable, but location, venue and teamStandings
    // are the very same objects as in the source, so a change made inside one of them shows
    // through both records.
    private SportsMLBTeamInfo(SportsMLBTeamInfo other) {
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
    // Compared with String.equals, so two records whose nicknames differ only in letter case are
    // unequal.
    public String nickname; // optional
    // Stored and compared exactly as given; nothing in the class derives it from name.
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
    public MLBTeamStanding teamStandings; // optional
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
        // Returns this record's own Location, not a copy, so changes made through it alter this
        // record and any clone that shares it.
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
    public MLBTeamStanding getTeamStandings() {
        return this.teamStandings;
    }

    /**
     * Time of last update
     */
    public Long getUpdatedAt() {
        // Boxed, so null means absent; unboxing the result into a long without a null check throws
        // NullPointerException.
        return this.updatedAt;
    }

    /**
     * URL of the team&#39;s roster
     */
    public String getRosterUrl() {
        return this.rosterUrl;
    }

    // Stops at the first field that differs, so the order of the checks affects only speed, not
    // the result.
    @Override
    public boolean equals(Object _that) {
        if (this == _that) {
            return true;
        }

        // A subclass instance also passes this test; null and objects of other types skip to the
        // final return false.
        if (_that instanceof SportsMLBTeamInfo) {
            final SportsMLBTeamInfo that = (SportsMLBTeamInfo) _that;
            if (this == that) {
                return true;
            }

            if (that == null) {
                return false;
            }

            // Two nulls skip the block and count as a match. Example: this.teamId = "A" with
            // that.teamId = null returns false at the next check, while two nulls move straight on
            // to sport.
            if ((this.teamId != null || that.teamId != null)) {
                if (this.teamId != null && that.teamId == null) {
                    return false;
                }

                if (that.teamId != null && this.teamId == null) {
                    return false;
                }

                // Reached only when both sides are non-null, so this call never has a null
                // receiver.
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

                // Location is compared through its equalsFields method rather than equals, so the
                // outcome rests on what that method checks.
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

                // Venue's method is named fieldsEqual, not equalsFields as for location; a rename
                // in either type must be mirrored here.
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

                // MLBTeamStanding, like Location, is compared through equalsFields.
                if (!this.teamStandings.equalsFields(that.teamStandings)) {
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

                // Long.equals compares numeric values; == on two boxed Longs would compare
                // references and could report equal times as different.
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

            // Every field matched or was null on both sides.
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() { 
        // Arrays.hashCode starts at 1 and for each element computes 31 * result + element hash,
        // using 0 for null, in int arithmetic that wraps. Example: with only teamId set, hash h,
        // the result is (31 + h) * 31^12, and an all-null record gives 31^13 wrapped to an int.
        // Reordering this array changes every hash value.
        return java.util.Arrays.hashCode(new Object[] {teamId, sport, league, name, nickname, nameAbbrv, conference, division, location, venue, teamStandings, updatedAt, rosterUrl});
    }

    // Writes the record as JSON with the shared mapper, keys in the annotated order and nested
    // objects serialized by the same mapper.
    @Override
    public String toString() { 
        // Stays empty if serialization throws, so a failure surfaces as an empty string rather
        // than as an exception.
        String result = "";
        try {
            result = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }

        return result;
    }

}
