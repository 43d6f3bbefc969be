/*
 * Gathers the possible results of one Sports Umbrella request with the input that produced them
 * and the action field from PlatformResponse. The results are standings, player info, spread,
 * scores, multi-league results, and team or league selection prompts. Any part may be null. equals
 * treats two nulls as a match and compares non-null parts through each part type's own method
 * (fieldsEqual, equalsFields or contentEquals), while action uses plain equals. hashCode folds the
 * same nine values with Arrays.hashCode. toString writes the response as JSON with keys in the
 * declared order.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.PlatformResponse;

/**
 * The union of all possible information providable by the Sports Umbrella module.
 */
@JsonAutoDetect
@JsonPropertyOrder({
    "teamStandings",
    "playerInfo",
    "gameSpread",
    "score",
    "multiLeagueResults",
    "teamSelection",
    "leagueSelection",
    "usedInput",
    "action"
})
public class SportsUmbrellaOutput extends PlatformResponse {

	// One static mapper shared by all instances and read only by toString.
	private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * Team standing information.
     */
    public TeamStandingsOutput teamStandings;

    /**
     * Player information.
     */
    public PlayerInfoOutput playerInfo;

    /**
     * Spread information.
     */
    public GameSpreadOutput gameSpread;

    /**
     * Scores of matches.
     */
    public ScoreOutput score;

    /**
     * Multi-league match results.
     */
    public MultiLeagueMatchesOutput multiLeagueResults;

    /**
     * Output used to inform the user about which team should be selected from 
     * a list of valid possibilities.
     */
    public TeamSelectionOutput teamSelection;

    /**
     * Output used to inform the user about which league should be selected from 
     * a list of valid possibilities.
     */
    public LeagueOutput leagueSelection;

    /**
     * The input that was used by the Sports Umbrella module.
     */
    public SportsUmbrellaInput usedInput;

    @Override
    public Object clone() {
        // Delegates to the private copy constructor, which is the only way code outside this class
        // obtains a copy.
        return new SportsUmbrellaOutput(this);
    }

    // Default constructor
    public SportsUmbrellaOutput() {
    }

    // Clone constructor
    private SportsUmbrellaOutput(SportsUmbrellaOutput objToCopy) {
        // Only references are copied, so the copy shares every nested output object and the
        // usedInput with the source.
        this.teamStandings = objToCopy.teamStandings;
        this.playerInfo = objToCopy.playerInfo;
        this.gameSpread = objToCopy.gameSpread;
        this.score = objToCopy.score;
        this.multiLeagueResults = objToCopy.multiLeagueResults;
        this.teamSelection = objToCopy.teamSelection;
        this.leagueSelection = objToCopy.leagueSelection;
        this.usedInput = objToCopy.usedInput;
        // action is inherited rather than declared here, yet it is copied too, so a clone keeps
        // the source's action.
        this.action = objToCopy.action;

    }

    // Getters hand out the stored nested objects themselves, so changes made through them affect
    // this response.
    public TeamStandingsOutput getTeamStandings() {
        return teamStandings;
    }

    public PlayerInfoOutput getPlayerInfo() {
        return playerInfo;
    }

    public GameSpreadOutput getGameSpread() {
        return gameSpread;
    }

    public ScoreOutput getScore() {
        return score;
    }

    public MultiLeagueMatchesOutput getMultiLeagueResults() {
        return multiLeagueResults;
    }

    public TeamSelectionOutput getTeamSelection() {
        return teamSelection;
    }

    public LeagueOutput getLeagueSelection() {
        return leagueSelection;
    }

    public SportsUmbrellaInput getUsedInput() {
        return usedInput;
    }

    @Override
    public boolean equals (Object that) {
        // Identity returns true before any part is examined.
        if (this == that) {
            return true;
        }
        else if (that == null) {
            return false;
        }
        else if (that instanceof SportsUmbrellaOutput) {
            // Each of the nine parts below follows the same test. If both values are null they
            // match. If exactly one is null, the method returns false. Otherwise the part's own
            // comparison method decides, and the first mismatch returns false.
            SportsUmbrellaOutput castedThat = (SportsUmbrellaOutput) that;

            if (this == castedThat) {
                return true;
            }
            else if (castedThat == null) {
                return false;
            }
            else {

                // Check out TeamStandingsOutput

                if (null == this.teamStandings && castedThat.teamStandings == null) {
                    // Do nothing
                }
                else if (null != this.teamStandings && castedThat.teamStandings == null) {
                    return false;
                }
                else if (castedThat.teamStandings != null && null == this.teamStandings) {
                    return false;
                }
                else if (!this.teamStandings.fieldsEqual(castedThat.teamStandings)) {
                    // teamStandings, playerInfo, gameSpread, multiLeagueResults, teamSelection and
                    // leagueSelection are all compared with fieldsEqual, not equals.
                    return false;
                }

                // Check out PlayerInfoOutput

                if (null == this.playerInfo && castedThat.playerInfo == null) {
                    // Do nothing
                }
                else if (null != this.playerInfo && castedThat.playerInfo == null) {
                    return false;
                }
                else if (castedThat.playerInfo != null && null == this.playerInfo) {
                    return false;
                }
                else if (!this.playerInfo.fieldsEqual(castedThat.playerInfo)) {
                    return false;
                }

                // Check out GameSpreadOutput

                if (null == this.gameSpread && castedThat.gameSpread == null) {
                    // Do nothing
                }
                else if (null != this.gameSpread && castedThat.gameSpread == null) {
                    return false;
                }
                else if (castedThat.gameSpread != null && null == this.gameSpread) {
                    return false;
                }
                else if (!this.gameSpread.fieldsEqual(castedThat.gameSpread)) {
                    return false;
                }

                // Check out ScoreOutput

                if (null == this.score && castedThat.score == null) {
                    // Do nothing
                }
                else if (null != this.score && castedThat.score == null) {
                    return false;
                }
                else if (castedThat.score != null && null == this.score) {
                    return false;
                }
                else if (!this.score.equalsFields(castedThat.score)) {
                    // The score part is compared with equalsFields, unlike the fieldsEqual calls
                    // on the other output parts.
                    return false;
                }

                // Check out MultiLeagueMatchesOutput

                if (null == this.multiLeagueResults && castedThat.multiLeagueResults == null) {
                    // Do nothing
                }
                else if (null != this.multiLeagueResults && castedThat.multiLeagueResults == null) {
                    return false;
                }
                else if (castedThat.multiLeagueResults != null && null == this.multiLeagueResults) {
                    return false;
                }
                else if (!this.multiLeagueResults.fieldsEqual(castedThat.multiLeagueResults)) {
                    return false;
                }

                // Check out TeamSelectionOutput

                if (null == this.teamSelection && castedThat.teamSelection == null) {
                    // Do nothing
                }
                else if (null != this.teamSelection && castedThat.teamSelection == null) {
                    return false;
                }
                else if (castedThat.teamSelection != null && null == this.teamSelection) {
                    return false;
                }
                else if (!this.teamSelection.fieldsEqual(castedThat.teamSelection)) {
                    return false;
                }

                // Check out LeagueOutput

                if (null == this.leagueSelection && castedThat.leagueSelection == null) {
                    // Do nothing
                }
                else if (null != this.leagueSelection && castedThat.leagueSelection == null) {
                    return false;
                }
                else if (castedThat.leagueSelection != null && null == this.leagueSelection) {
                    return false;
                }
                else if (!this.leagueSelection.fieldsEqual(castedThat.leagueSelection)) {
                    return false;
                }

                // Check out SportsUmbrellaInput

                if (null == this.usedInput && castedThat.usedInput == null) {
                    // Do nothing
                }
                else if (null != this.usedInput && castedThat.usedInput == null) {
                    return false;
                }
                else if (castedThat.usedInput != null && null == this.usedInput) {
                    return false;
                }
                else if (!this.usedInput.contentEquals(castedThat.usedInput)) {
                    // usedInput goes through contentEquals, the same field comparison
                    // SportsUmbrellaInput.equals uses after its identity and type checks.
                    return false;
                }

                // Check out action

                if (null == this.action && castedThat.action == null) {
                    // Do nothing
                }
                else if (null != this.action && castedThat.action == null) {
                    return false;
                }
                else if (castedThat.action != null && null == this.action) {
                    return false;
                }
                else if (!this.action.equals(castedThat.action)) {
                    // action is the only part compared with plain equals.
                    return false;
                }

                // Reached only when all nine parts have matched.
                return true;
            }
        }
        else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds these nine values in this order, multiplying by 31 at each step
        // with int overflow wrapping; a null part adds 0.
        Object[] all = {teamStandings, playerInfo, gameSpread, score, 
            multiLeagueResults, teamSelection, leagueSelection, usedInput,
            action};
        return Arrays.hashCode(all);
    }

	@Override
	public String toString() {
		// Left empty if the mapper throws, so a failed serialization gives an empty string rather
		// than an exception.
		String returnString = "";
		try {
			returnString = mapper.writeValueAsString(this);
		} 
		catch (Exception e) {
			// Do nothing
		}

		return returnString;
	}
}
