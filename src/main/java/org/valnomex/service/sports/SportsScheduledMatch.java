/*
 * Represents one scheduled match record: string ids and labels, a DBMatchData payload, a Venue, an
 * update time and a competition status, all public and mirrored by getters. Jackson serializes the
 * eight properties in the order matchId, sport, league, competitionType, matchData, venue,
 * updatedAt, competitionStatus, and toString returns that JSON. equals checks each field
 * null-safely, handing matchData to isContentEqual and venue to fieldsEqual. hashCode mixes all
 * eight fields. clone copies the top-level references, leaving matchData and venue shared.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({"matchId", "sport", "league", "competitionType", "matchData", "venue", "updatedAt", "competitionStatus"})
public class SportsScheduledMatch {
    public SportsScheduledMatch() {

    }

    // References are copied, not contents: the clone holds the same DBMatchData and Venue objects
    // as the source, so an edit to either nested object shows up in both.
    private SportsScheduledMatch(SportsScheduledMatch other) {
        this.matchId = other.matchId;
        this.sport = other.sport;
        this.league = other.league;
        this.competitionType = other.competitionType;
        this.matchData = other.matchData;
        this.venue = other.venue;
        this.updatedAt = other.updatedAt;
        this.competitionStatus = other.competitionStatus;

    }

    @Override
    public Object clone() {
        return new SportsScheduledMatch(this);
    }

    public String matchId;
    public String sport;
    public String league;
    public String competitionType;
    public DBMatchData matchData;
    public Venue venue;
    public Long updatedAt;
    public String competitionStatus;

    public String getMatchId() {
        return this.matchId;
    }

    public String getSport() {
        return this.sport;
    }

    public String getLeague() {
        return this.league;
    }

    public String getCompetitionType() {
        return this.competitionType;
    }

    public DBMatchData getMatchData() {
        return this.matchData;
    }

    public Venue getVenue() {
        return this.venue;
    }

    public Long getUpdatedAt() {
        return this.updatedAt;
    }

    public String getCompetitionStatus() {
        return this.competitionStatus;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        else if (obj == null) {
            return false;
        }
        else if (obj instanceof SportsScheduledMatch) {
            // The instanceof test also admits subclasses, so equality here depends only on the
            // eight fields below.
            SportsScheduledMatch typedObj = (SportsScheduledMatch) obj;
            if (this == typedObj) {
                return true;
            }

            if (typedObj == null) {
                return false;
            }

            // Two nulls pass without comparison, and a null on only one side returns false. Only
            // when both sides are non-null does the final equals call run, so it cannot throw on a
            // null receiver.
            if (this.matchId != null || typedObj.matchId != null) {
                if (this.matchId != null && typedObj.matchId == null) {
                    return false;
                }

                if (typedObj.matchId != null && this.matchId == null) {
                    return false;
                }

                if (!this.matchId.equals(typedObj.matchId)) {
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

            if (this.competitionType != null || typedObj.competitionType != null) {
                if (this.competitionType != null && typedObj.competitionType == null) {
                    return false;
                }

                if (typedObj.competitionType != null && this.competitionType == null) {
                    return false;
                }

                if (!this.competitionType.equals(typedObj.competitionType)) {
                    return false;
                }
            }

            if (this.matchData != null || typedObj.matchData != null) {
                if (this.matchData != null && typedObj.matchData == null) {
                    return false;
                }

                if (typedObj.matchData != null && this.matchData == null) {
                    return false;
                }

                // The match payload is compared through isContentEqual rather than equals; a null
                // on only one side has already returned false above.
                if (!this.matchData.isContentEqual(typedObj.matchData)) {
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

                // Venue goes through fieldsEqual. Like every nested call here, it runs only after
                // both sides are known to be non-null.
                if (!this.venue.fieldsEqual(typedObj.venue)) {
                    return false;
                }
            }

            if (this.updatedAt != null || typedObj.updatedAt != null) {
                if (this.updatedAt != null && typedObj.updatedAt == null) {
                    return false;
                }

                if (typedObj.updatedAt != null && this.updatedAt == null) {
                    return false;
                }

                if (!this.updatedAt.equals(typedObj.updatedAt)) {
                    return false;
                }
            }

            // competitionStatus is checked last, so a record that differs only in status still
            // passes through every earlier field first.
            if (this.competitionStatus != null || typedObj.competitionStatus != null) {
                if (this.competitionStatus != null && typedObj.competitionStatus == null) {
                    return false;
                }

                if (typedObj.competitionStatus != null && this.competitionStatus == null) {
                    return false;
                }

                if (!this.competitionStatus.equals(typedObj.competitionStatus)) {
                    return false;
                }
            }

            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The fields are folded with Arrays.hashCode from 1 as 31*h + fieldHash, in this field
        // order, with null counting as 0. Eight null fields give 31^8, which is larger than the
        // int range and wraps.
        return Arrays.hashCode(new Object[] {this.matchId, this.sport, this.league, this.competitionType, this.matchData, this.venue, this.updatedAt, this.competitionStatus});
    }

    // One mapper from JsonMappers.LENIENT is created at class load and shared by every instance's
    // toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public String toString() {
        // The method returns this empty value when serialization throws, because the exception is
        // caught and ignored.
        String json = "";
        try {
             json = mapper.writeValueAsString(this); 
        } catch(Exception ex) {
        }

        return json;
    }
}
