/*
 * Describes one playoff round: a round name, win and loss counts, a list of match strings and an
 * opposing team id. Jackson serializes these to JSON in the listed property order. Equality and
 * hashing cover all five fields, and List.equals compares the match list element by element. clone
 * produces a shallow copy that shares that list with its source.
 */
package org.valnomex.service.sports;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Define PlayoffRound data structure
 */
@JsonAutoDetect
@JsonPropertyOrder({"roundName", "wins", "losses", "matchList", "opposingTeamId"})
public class PlayoffRound {
    // Shared by all instances; only toString uses it.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public String roundName;
    // wins and losses are boxed; null means unset and differs from 0 under equals.
    public Integer wins;
    public Integer losses;
    // Exposed both as a public field and through getMatchList; changing this list also changes
    // every clone that shares it.
    public List<String> matchList;
    public String opposingTeamId;

    @Override
    public Object clone() {
        return new PlayoffRound(this);
    }

    public PlayoffRound() {
    }

    private PlayoffRound(PlayoffRound value) {
        roundName = value.roundName;
        wins = value.wins;
        losses = value.losses;
        // Copies the reference, not the list, so the clone and the source see the same elements.
        matchList = value.matchList;
        opposingTeamId = value.opposingTeamId;
    }

    public String getRoundName() { return roundName; }

    public Integer getWins() { return wins; }

    public Integer getLosses() { return losses; }

    // Returns the live list, not a copy.
    public List<String> getMatchList() { return matchList; }

    public String getOpposingTeamId() { return opposingTeamId; }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || !(obj instanceof PlayoffRound)) {
             return false;
        }

        return fieldsEqual((PlayoffRound) obj);
    }

    private boolean fieldsEqual(PlayoffRound obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
             return false;
        }

        if (this.roundName != null || obj.roundName != null) {
            if (this.roundName != null && obj.roundName == null) {
                return false;
            }

            if (obj.roundName != null && this.roundName == null) {
                return false;
            }

            if (!this.roundName.equals(obj.roundName)) {
                return false;
            }
        }

        // Same null pattern as roundName: wins null against 0 returns false, while 2 against 2
        // passes to losses.
        if (this.wins != null || obj.wins != null) {
            if (this.wins != null && obj.wins == null) {
                return false;
            }

            if (obj.wins != null && this.wins == null) {
                return false;
            }

            if (!this.wins.equals(obj.wins)) {
                return false;
            }
        }

        if (this.losses != null || obj.losses != null) {
            if (this.losses != null && obj.losses == null) {
                return false;
            }

            if (obj.losses != null && this.losses == null) {
                return false;
            }

            if (!this.losses.equals(obj.losses)) {
                return false;
            }
        }

        if (this.matchList != null || obj.matchList != null) {
            if (this.matchList != null && obj.matchList == null) {
                return false;
            }

            if (obj.matchList != null && this.matchList == null) {
                return false;
            }

            // List.equals checks size and then elements in order, so the same matches in a
            // different order are unequal.
            if (!this.matchList.equals(obj.matchList)) {
                return false;
            }
        }

        if (this.opposingTeamId != null || obj.opposingTeamId != null) {
            if (this.opposingTeamId != null && obj.opposingTeamId == null) {
                return false;
            }

            if (obj.opposingTeamId != null && this.opposingTeamId == null) {
                return false;
            }

            if (!this.opposingTeamId.equals(obj.opposingTeamId)) {
                return false;
            }
        }

        // Reached only when all five fields are pairwise null or equal.
        return true;
    }

    @Override
    public int hashCode() {
        // The hash depends on the current contents of matchList, so it changes whenever that list
        // is changed.
        return Arrays.hashCode(new Object[] {
            this.roundName, this.wins, this.losses, this.matchList, this.opposingTeamId
        });
    }

    /**
     * @return String representation of this object
     */
    @Override
    public String toString() {
        try {
            // Falls back to an empty string if serialization throws.
            return mapper.writeValueAsString(this);
        } catch (Exception e) {
            return "";
        }
    }
}
