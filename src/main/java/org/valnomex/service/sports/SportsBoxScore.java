/*
 * Describes one match's box score: its id, nested match data, a progress flag, the last-update
 * time, the competition type and status, and a flag for an unsettled date. All values sit in
 * public fields with matching getters. Jackson writes them as JSON in the annotated order through
 * one static mapper, and toString returns the empty string if writing throws. equals checks
 * identity, null and type, then equalsFields compares the seven fields in declaration order and
 * stops at the first difference. clone and hashCode cover the same seven fields.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Representation of the box score
 * 
 */
@JsonAutoDetect
@JsonPropertyOrder({"matchId","matchData","inProgress","updatedAt","competitionType","competitionStatus","dateTBD"})
public class SportsBoxScore {

    /**
     * Id of the match
     * 
     */
    public String getMatchId() {
        return this.matchId;
    }

    /**
     * Match data for live matches
     * 
     */
    public DBMatchData getMatchData() {
        return this.matchData;
    }

    /**
     * is Match in progress
     * 
     */
    public Boolean getInProgress() {
        return this.inProgress;
    }

    /**
     * In Milliseconds, last time updated
     * 
     */
    public Long getUpdatedAt() {
        return this.updatedAt;
    }

    public String getCompetitionType() {
        return this.competitionType;
    }

    /**
     * Current competition status
     * 
     */
    public String getCompetitionStatus() {
        return this.competitionStatus;
    }

    /**
     * Date of the match is uncertain
     * 
     */
    public Boolean getDateTBD() {
        return this.dateTBD;
    }

    // Static, so one mapper serves every instance and every call.
    private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public String toString() {
        String json = "";
        try {
            json = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }
        return json;
    }

    public SportsBoxScore() {
    }

    /*
     * Id of the match
     */
    public String matchId;

    /*
     * Match data for live matches
     */
    public DBMatchData matchData;

    /*
     * is Match in progress
     */
    public Boolean inProgress;

    /*
     * In Milliseconds, last time updated
     */
    public Long updatedAt;

    public String competitionType;

    /*
     * Current competition status
     */
    public String competitionStatus;

    /*
     * Date of the match is uncertain
     */
    public Boolean dateTBD;

    // Shallow copy for clone: matchData is shared between both objects, while the string and boxed
    // values are immutable.
    private SportsBoxScore(SportsBoxScore obj) {
        this.matchId = obj.matchId;
        this.matchData = obj.matchData;
        this.inProgress = obj.inProgress;
        this.updatedAt = obj.updatedAt;
        this.competitionType = obj.competitionType;
        this.competitionStatus = obj.competitionStatus;
        this.dateTBD = obj.dateTBD;
    }

    @Override
    public boolean equals(Object obj) {
        boolean eq;

        if (this == obj) {
            return true;
        }

        if (null == obj) {
            return false;
        }

        // Subclass instances pass this check and are compared on these seven fields only.
        if (obj instanceof SportsBoxScore) {
            eq = equalsFields((SportsBoxScore) obj);
        } else {
            return false;
        }
        return eq;
    }

    // A null against a non-null fails, and two nulls pass for that field, so two freshly
    // constructed objects are equal.
    private boolean equalsFields(SportsBoxScore other) {
        if (this == other) {
            return true;
        }

        if (null == other) {
            return false;
        }

        if (this.matchId != null || other.matchId != null) {
            if (this.matchId != null && other.matchId == null) {
                return false;
            }
            if (other.matchId != null && this.matchId == null) {
                return false;
            }

            if (!this.matchId.equals(other.matchId)) {
                return false;
            }
        }

        // Match data uses isContentEqual instead of equals. The two one-sided null checks above
        // ensure this.matchData is non-null here.
        if (this.matchData != null || other.matchData != null) {
            if (this.matchData != null && other.matchData == null) {
                return false;
            }
            if (other.matchData != null && this.matchData == null) {
                return false;
            }

            if (!this.matchData.isContentEqual(other.matchData)) {
                return false;
            }
        }

        // Boolean.equals compares the wrapped values, and null is handled before it, so an unset
        // flag never matches a false one.
        if (this.inProgress != null || other.inProgress != null) {
            if (this.inProgress != null && other.inProgress == null) {
                return false;
            }
            if (other.inProgress != null && this.inProgress == null) {
                return false;
            }

            if (!this.inProgress.equals(other.inProgress)) {
                return false;
            }
        }

        // Long.equals compares values, so two separately boxed timestamps of 1500 match even
        // though they are different objects.
        if (this.updatedAt != null || other.updatedAt != null) {
            if (this.updatedAt != null && other.updatedAt == null) {
                return false;
            }
            if (other.updatedAt != null && this.updatedAt == null) {
                return false;
            }

            if (!this.updatedAt.equals(other.updatedAt)) {
                return false;
            }
        }

        // Competition type and status are compared as exact, case-sensitive strings.
        if (this.competitionType != null || other.competitionType != null) {
            if (this.competitionType != null && other.competitionType == null) {
                return false;
            }
            if (other.competitionType != null && this.competitionType == null) {
                return false;
            }

            if (!this.competitionType.equals(other.competitionType)) {
                return false;
            }
        }

        if (this.competitionStatus != null || other.competitionStatus != null) {
            if (this.competitionStatus != null && other.competitionStatus == null) {
                return false;
            }
            if (other.competitionStatus != null && this.competitionStatus == null) {
                return false;
            }

            if (!this.competitionStatus.equals(other.competitionStatus)) {
                return false;
            }
        }

        if (this.dateTBD != null || other.dateTBD != null) {
            if (this.dateTBD != null && other.dateTBD == null) {
                return false;
            }
            if (other.dateTBD != null && this.dateTBD == null) {
                return false;
            }

            if (!this.dateTBD.equals(other.dateTBD)) {
                return false;
            }
        }

        // Reached only when all seven fields matched.
        return true;
    }

    @Override
    public Object clone() {
        return new SportsBoxScore( this);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1 and, for each field, computes 31*h plus its hash, with null
        // counting as 0, in int arithmetic that wraps. Seven nulls give 31^7 = 27512614111, which
        // wraps to 1742810335.
        return Arrays.hashCode(new Object[]{this.matchId, this.matchData, this.inProgress, this.updatedAt, this.competitionType, this.competitionStatus, this.dateTBD});
    }

}
