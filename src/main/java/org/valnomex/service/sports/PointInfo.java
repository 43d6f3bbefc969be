/*
 * Records one scoring event: the team name, the time, the type, the players involved and the point
 * value. Jackson serializes these in the listed property order. Equality and hashing cover all
 * five fields, with the player list compared element by element through List.equals. clone
 * produces a shallow copy that shares that list, and toString writes JSON through a class-wide
 * lenient mapper.
 */
package org.valnomex.service.sports;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Define PointInfo data structure
 */
@JsonAutoDetect
@JsonPropertyOrder({"teamName", "pointTime", "pointType", "playersInvolved", "pointValue"})
public class PointInfo {
    // Shared by all instances; used only by toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public String teamName;
    // pointTime and pointValue are strings compared by exact text, so values that differ only in
    // formatting are unequal.
    public String pointTime;
    public String pointType;
    // May be null; both the getter and clone hand out this same list, not a copy.
    public List<String> playersInvolved;
    public String pointValue;

    @Override
    public Object clone() {
        return new PointInfo(this);
    }

    public PointInfo() {
    }

    private PointInfo(PointInfo value) {
        teamName = value.teamName;
        pointTime = value.pointTime;
        pointType = value.pointType;
        // Reference copy: adding a player to the clone's list also adds it to the source's list.
        playersInvolved = value.playersInvolved;
        pointValue = value.pointValue;
    }

    public String getTeamName() { return teamName; }

    public String getPointTime() { return pointTime; }

    public String getPointType() { return pointType; }

    public List<String> getPlayersInvolved() { return playersInvolved; }

    public String getPointValue() { return pointValue; }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || !(obj instanceof PointInfo)) {
             return false;
        }

        return fieldsEqual((PointInfo) obj);
    }

    private boolean fieldsEqual(PointInfo obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
             return false;
        }

        // Each field is handled the same way: both null skips it, one null returns false,
        // otherwise equals decides; for example teamName "a" against "a" passes, "a" against null
        // fails.
        if (this.teamName != null || obj.teamName != null) {
            if (this.teamName != null && obj.teamName == null) {
                return false;
            }

            if (obj.teamName != null && this.teamName == null) {
                return false;
            }

            if (!this.teamName.equals(obj.teamName)) {
                return false;
            }
        }

        if (this.pointTime != null || obj.pointTime != null) {
            if (this.pointTime != null && obj.pointTime == null) {
                return false;
            }

            if (obj.pointTime != null && this.pointTime == null) {
                return false;
            }

            if (!this.pointTime.equals(obj.pointTime)) {
                return false;
            }
        }

        if (this.pointType != null || obj.pointType != null) {
            if (this.pointType != null && obj.pointType == null) {
                return false;
            }

            if (obj.pointType != null && this.pointType == null) {
                return false;
            }

            if (!this.pointType.equals(obj.pointType)) {
                return false;
            }
        }

        if (this.playersInvolved != null || obj.playersInvolved != null) {
            if (this.playersInvolved != null && obj.playersInvolved == null) {
                return false;
            }

            if (obj.playersInvolved != null && this.playersInvolved == null) {
                return false;
            }

            // List.equals requires the same size and the same names in the same order, so a
            // reordered list of the same players is unequal.
            if (!this.playersInvolved.equals(obj.playersInvolved)) {
                return false;
            }
        }

        if (this.pointValue != null || obj.pointValue != null) {
            if (this.pointValue != null && obj.pointValue == null) {
                return false;
            }

            if (obj.pointValue != null && this.pointValue == null) {
                return false;
            }

            if (!this.pointValue.equals(obj.pointValue)) {
                return false;
            }
        }

        // Reached only after all five fields matched.
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields fieldsEqual compares; a null field adds 0, and the list's hash
        // follows its current elements.
        return Arrays.hashCode(new Object[] {
            this.teamName, this.pointTime, this.pointType, this.playersInvolved, this.pointValue
        });
    }

    /**
     * @return String representation of this object
     */
    @Override
    public String toString() {
        try {
            // Returns an empty string instead of throwing if serialization fails.
            return mapper.writeValueAsString(this);
        } catch (Exception e) {
            return "";
        }
    }
}
