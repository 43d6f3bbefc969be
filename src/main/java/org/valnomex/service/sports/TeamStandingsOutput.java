/*
 * Carries a response made of league standings, the indices of a requested standing, subdivision
 * and team, post-season rounds, a team schedule, a league, a focus tab and two status strings.
 * Callers or the JSON mapper fill the public fields directly, and the getters only return them.
 * equals hands off to fieldsEqual, which compares eleven values null-safely, including action from
 * PlatformResponse. hashCode hashes those same eleven values in the same order. toString writes
 * the object as JSON in the key order named by @JsonPropertyOrder.
 */
package org.valnomex.service.sports;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.PlatformResponse;

/**
 * Teams standings and team schedule output
 */
@JsonAutoDetect
@JsonPropertyOrder({
        "standings",
        "requestedStandingIndex",
        "requestedSubdivisionIndex",
        "requestedTeamIndex",
        "postSeasonRounds",
        "teamSchedule",
        "league",
        "focusTabForTeam",
        "unsupportedMessage",
        "teamStatus",
        "action"
})
public class TeamStandingsOutput extends PlatformResponse{


    // One mapper is shared by every instance and is used only by toString; being static and final,
    // it is built once when the class loads.
    private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    // These public fields can be set directly by callers and by the JSON mapper, and any of them
    // may be null, which equals and hashCode both accept.
    public List<Standing> standings;
    // The type is Integer rather than int, so an index can be absent (null); equals compares these
    // values by value, not with ==.
    public Integer requestedStandingIndex;
    public Integer requestedSubdivisionIndex;
    public Integer requestedTeamIndex;
    public List<PostSeasonRound> postSeasonRounds;
    public List<FullMatchData> teamSchedule;
    // An enum constant has only one instance, so equals on this field comes down to identity.
    public League league;
    public FocusTab focusTabForTeam;
    public String unsupportedMessage;
    public String teamStatus;


    /**
     * (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override

    public Object clone() {
        // Builds the copy through the private copy constructor instead of super.clone, so no
        // CloneNotSupportedException can arise.
        return new TeamStandingsOutput(this);
    }




    public TeamStandingsOutput() { }




    // Copies each reference as it is, including action from PlatformResponse; lists such as
    // standings are shared, so a change to one list shows through both the original and the clone.
    private TeamStandingsOutput(TeamStandingsOutput other) {
        this.standings = other.standings;
        this.requestedStandingIndex = other.requestedStandingIndex;
        this.requestedSubdivisionIndex = other.requestedSubdivisionIndex;
        this.requestedTeamIndex = other.requestedTeamIndex;
        this.postSeasonRounds = other.postSeasonRounds;
        this.teamSchedule = other.teamSchedule;
        this.league = other.league;
        this.focusTabForTeam = other.focusTabForTeam;
        this.unsupportedMessage = other.unsupportedMessage;
        this.teamStatus = other.teamStatus;
        this.action = other.action;
    }




    /**
     * @return The standings
     */
    public List<Standing> getStandings() {
        return standings;
    }




    /**
     * @return The requestedStandingIndex
     */
    public Integer getRequestedStandingIndex() {
        return requestedStandingIndex;
    }




    /**
     * @return The requestedSubdivisionIndex
     */
    public Integer getRequestedSubdivisionIndex() {
        return requestedSubdivisionIndex;
    }




    /**
     * @return The requestedTeamIndex
     */
    public Integer getRequestedTeamIndex() {
        return requestedTeamIndex;
    }




    /**
     * @return The postSeasonRounds
     */
    public List<PostSeasonRound> getPostSeasonRounds() {
        return postSeasonRounds;
    }




    /**
     * @return The teamSchedule
     */
    public List<FullMatchData> getTeamSchedule() {
        return teamSchedule;
    }




    /**
     * @return The league
     */
    public League getLeague() {
        return league;
    }




    /**
     * @return The focusTabForTeam
     */
    public FocusTab getFocusTabForTeam() {
        return focusTabForTeam;
    }




    /**
     * @return The unsupportedMessage
     */
    public String getUnsupportedMessage() {
        return unsupportedMessage;
    }




    /**
     * @return The teamStatus
     */
    public String getTeamStatus() {
        return teamStatus;
    }




    @Override
    public boolean equals(Object obj) {

        // The same reference is equal at once, which skips the field-by-field walk.
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // instanceof also accepts subclasses, so a subclass instance with the same field values
        // compares equal.
        if (!(obj instanceof TeamStandingsOutput)) {
            return false;
        }
        return fieldsEqual((TeamStandingsOutput) obj);
    }




    // Being public, this can be called directly with a TeamStandingsOutput, skipping the type
    // check in equals, and final keeps subclasses from changing the comparison. It returns false
    // for null and stops at the first field that differs.
    public final boolean fieldsEqual(TeamStandingsOutput other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Every field follows one pattern: null on both sides counts as a match and the block is
        // skipped, exactly one null returns false, and otherwise the values' equals decides. For
        // example, null standings here against an empty list there returns false at the first
        // inner check, while null on both sides moves on to requestedStandingIndex.
        if ((this.standings != null) || (other.standings != null)) {
            if ((this.standings != null) && (other.standings == null)) {
                return false;
            }
            if ((other.standings != null) && (this.standings == null)) {
                return false;
            }
            // List equality compares size and then the elements in order, so the same standings in
            // a different order are not equal.
            if (!this.standings.equals(other.standings)) {
                return false;
            }
        }
        if ((this.requestedStandingIndex != null) || (other.requestedStandingIndex != null)) {
            if ((this.requestedStandingIndex != null) && (other.requestedStandingIndex == null)) {
                return false;
            }
            if ((other.requestedStandingIndex != null) && (this.requestedStandingIndex == null)) {
                return false;
            }
            // Integer.equals compares values, so two separate Integer objects that both hold 3 are
            // equal.
            if (!this.requestedStandingIndex.equals(other.requestedStandingIndex)) {
                return false;
            }
        }
        if ((this.requestedSubdivisionIndex != null) || (other.requestedSubdivisionIndex != null)) {
            if ((this.requestedSubdivisionIndex != null) && (other.requestedSubdivisionIndex == null)) {
                return false;
            }
            if ((other.requestedSubdivisionIndex != null) && (this.requestedSubdivisionIndex == null)) {
                return false;
            }
            if (!this.requestedSubdivisionIndex.equals(other.requestedSubdivisionIndex)) {
                return false;
            }
        }
        if ((this.requestedTeamIndex != null) || (other.requestedTeamIndex != null)) {
            if ((this.requestedTeamIndex != null) && (other.requestedTeamIndex == null)) {
                return false;
            }
            if ((other.requestedTeamIndex != null) && (this.requestedTeamIndex == null)) {
                return false;
            }
            if (!this.requestedTeamIndex.equals(other.requestedTeamIndex)) {
                return false;
            }
        }
        if ((this.postSeasonRounds != null) || (other.postSeasonRounds != null)) {
            if ((this.postSeasonRounds != null) && (other.postSeasonRounds == null)) {
                return false;
            }
            if ((other.postSeasonRounds != null) && (this.postSeasonRounds == null)) {
                return false;
            }
            if (!this.postSeasonRounds.equals(other.postSeasonRounds)) {
                return false;
            }
        }
        if ((this.teamSchedule != null) || (other.teamSchedule != null)) {
            if ((this.teamSchedule != null) && (other.teamSchedule == null)) {
                return false;
            }
            if ((other.teamSchedule != null) && (this.teamSchedule == null)) {
                return false;
            }
            if (!this.teamSchedule.equals(other.teamSchedule)) {
                return false;
            }
        }
        if ((this.league != null) || (other.league != null)) {
            if ((this.league != null) && (other.league == null)) {
                return false;
            }
            if ((other.league != null) && (this.league == null)) {
                return false;
            }
            if (!this.league.equals(other.league)) {
                return false;
            }
        }
        if ((this.focusTabForTeam != null) || (other.focusTabForTeam != null)) {
            if ((this.focusTabForTeam != null) && (other.focusTabForTeam == null)) {
                return false;
            }
            if ((other.focusTabForTeam != null) && (this.focusTabForTeam == null)) {
                return false;
            }
            if (!this.focusTabForTeam.equals(other.focusTabForTeam)) {
                return false;
            }
        }
        if ((this.unsupportedMessage != null) || (other.unsupportedMessage != null)) {
            if ((this.unsupportedMessage != null) && (other.unsupportedMessage == null)) {
                return false;
            }
            if ((other.unsupportedMessage != null) && (this.unsupportedMessage == null)) {
                return false;
            }
            if (!this.unsupportedMessage.equals(other.unsupportedMessage)) {
                return false;
            }
        }
        if ((this.teamStatus != null) || (other.teamStatus != null)) {
            if ((this.teamStatus != null) && (other.teamStatus == null)) {
                return false;
            }
            if ((other.teamStatus != null) && (this.teamStatus == null)) {
                return false;
            }
            if (!this.teamStatus.equals(other.teamStatus)) {
                return false;
            }
        }
        // action is inherited from PlatformResponse and is compared with its own equals.
        if ((this.action != null) || (other.action != null)) {
            if ((this.action != null) && (other.action == null)) {
                return false;
            }
            if ((other.action != null) && (this.action == null)) {
                return false;
            }
            if (!this.action.equals(other.action)) {
                return false;
            }
        }
        // Reached only when all eleven values matched or were null on both sides.
        return true;
    }




    @Override
    public int hashCode() {
        // Hashes the same eleven values that fieldsEqual compares, in the same order;
        // Arrays.hashCode treats a null entry as 0, so an object whose fields are all null still
        // hashes without error.
        return Arrays.hashCode(new Object[] {
                this.standings, this.requestedStandingIndex, this.requestedSubdivisionIndex,
                this.requestedTeamIndex, this.postSeasonRounds, this.teamSchedule,
                this.league, this.focusTabForTeam, this.unsupportedMessage, this.teamStatus,
                this.action
        });
    }




    @Override
    public String toString() {
        // Starts empty so that this is the result if serialization fails.
        String output = "";
        try {
            // Output keys follow the order in @JsonPropertyOrder, starting with standings and
            // ending with action.
            output = mapper.writeValueAsString(this);

        } catch (Exception e) {
            // don't do anything, use empty string
        }
        // Returns "" instead of throwing when writeValueAsString raised any Exception, so toString
        // itself does not throw on a serialization failure.
        return output;
    }

}
