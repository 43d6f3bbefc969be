/*
 * Holds the parameters of a player information request (player name, statistic name, season
 * offset, league and a leaders flag) as public fields that Jackson reads and writes in the
 * declared property order. Instances compare field by field and hash on the same five fields.
 * clone makes a shallow copy through a private copy constructor. toString renders the object as
 * JSON through one lenient mapper shared by the class.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Define PlayerInfoInput data structure
 */
@JsonAutoDetect
@JsonPropertyOrder({"playerName", "statisticName", "seasonOffset", "league", "leadersRequest"})
public class PlayerInfoInput {
    // Created once when the class loads, shared by every instance, and used only by toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public String playerName;
    public String statisticName;
    // Boxed, so it can be null, and equals treats null as different from any number, including 0.
    public Integer seasonOffset;
    public League league;
    public Boolean leadersRequest;

    @Override
    public Object clone() {
        // Returns a shallow copy: the new object holds the same field references, including the
        // same League instance.
        return new PlayerInfoInput(this);
    }

    public PlayerInfoInput() {
    }

    // Copies each field reference as is; value must not be null, or the first read throws
    // NullPointerException.
    private PlayerInfoInput(PlayerInfoInput value) {
        playerName = value.playerName;
        statisticName = value.statisticName;
        seasonOffset = value.seasonOffset;
        league = value.league;
        leadersRequest = value.leadersRequest;
    }

    public String getPlayerName() { return playerName; }

    public String getStatisticName() { return statisticName; }

    public Integer getSeasonOffset() { return seasonOffset; }

    public League getLeague() { return league; }

    public Boolean getLeadersRequest() { return leadersRequest; }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || !(obj instanceof PlayerInfoInput)) {
             return false;
        }

        // Both sides are known non-null and of this type here, so fieldsEqual can read the other
        // object's fields directly.
        return fieldsEqual((PlayerInfoInput) obj);
    }

    private boolean fieldsEqual(PlayerInfoInput obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
             return false;
        }

        // Every field follows the same pattern: skip it when both sides are null, return false
        // when only one is null, otherwise compare with equals; for example playerName null
        // against "abc" returns false, while null against null moves on to statisticName.
        if (this.playerName != null || obj.playerName != null) {
            if (this.playerName != null && obj.playerName == null) {
                return false;
            }

            if (obj.playerName != null && this.playerName == null) {
                return false;
            }

            if (!this.playerName.equals(obj.playerName)) {
                return false;
            }
        }

        if (this.statisticName != null || obj.statisticName != null) {
            if (this.statisticName != null && obj.statisticName == null) {
                return false;
            }

            if (obj.statisticName != null && this.statisticName == null) {
                return false;
            }

            if (!this.statisticName.equals(obj.statisticName)) {
                return false;
            }
        }

        if (this.seasonOffset != null || obj.seasonOffset != null) {
            if (this.seasonOffset != null && obj.seasonOffset == null) {
                return false;
            }

            if (obj.seasonOffset != null && this.seasonOffset == null) {
                return false;
            }

            // Integer.equals compares values, so two separately boxed offsets of 3 are equal.
            if (!this.seasonOffset.equals(obj.seasonOffset)) {
                return false;
            }
        }

        if (this.league != null || obj.league != null) {
            if (this.league != null && obj.league == null) {
                return false;
            }

            if (obj.league != null && this.league == null) {
                return false;
            }

            if (!this.league.equals(obj.league)) {
                return false;
            }
        }

        if (this.leadersRequest != null || obj.leadersRequest != null) {
            if (this.leadersRequest != null && obj.leadersRequest == null) {
                return false;
            }

            if (obj.leadersRequest != null && this.leadersRequest == null) {
                return false;
            }

            if (!this.leadersRequest.equals(obj.leadersRequest)) {
                return false;
            }
        }

        // Reached only when each of the five fields is null on both sides or equal.
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that fieldsEqual compares, so objects that are equal get
        // equal hashes; a null field adds 0 to the Arrays.hashCode result.
        return Arrays.hashCode(new Object[] {
            this.playerName, this.statisticName, this.seasonOffset, this.league, this.leadersRequest
        });
    }

    /**
     * @return String representation of this object
     */
    @Override
    public String toString() {
        // Serializes the public fields to JSON; any exception during writing yields an empty
        // string instead of propagating.
        try {
            return mapper.writeValueAsString(this);
        } catch (Exception e) {
            return "";
        }
    }
}
