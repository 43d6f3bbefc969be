/*
 * Stores one team's standing as seven nullable numbers: two ranks, games behind, losses, games
 * played, wins and winning percentage. Nothing here derives one value from another, so
 * gamesPlayed, gamesWon and winningPercentage agree only if whoever fills them makes them agree.
 * equals checks the type and delegates to the public final equalsFields. hashCode covers the same
 * seven fields, and toString writes them as JSON in the annotated property order.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Encapsulates a Standing of a Team.
 * 
 */
@JsonAutoDetect
@JsonPropertyOrder({"conferenceRank","divisionRank","gamesBehind","gamesLost","gamesPlayed","gamesWon","winningPercentage"})
public class MLBTeamStanding {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    
    public Integer conferenceRank;
    
    public Integer divisionRank;
    
    // A nullable Double: an unset value stays null, which is distinct from 0.0 both in equals and
    // in JSON.
    public Double gamesBehind;
    
    public Integer gamesLost;
    
    public Integer gamesPlayed;
    
    public Integer gamesWon;
    
    public Double winningPercentage;

    // Standard Constructor, Clone, Copy, Getter Methods

    @Override
    public Object clone() {
        // Copies all seven boxed values into a new instance through the private constructor. Boxed
        // numbers are immutable, so the two instances share nothing that can change.
        return new MLBTeamStanding(this);
    }

    public MLBTeamStanding() {
        
    }
    
    private MLBTeamStanding(MLBTeamStanding other) {
        this.conferenceRank = other.conferenceRank;
        this.divisionRank = other.divisionRank;
        this.gamesBehind = other.gamesBehind;
        this.gamesLost = other.gamesLost;
        this.gamesPlayed = other.gamesPlayed;
        this.gamesWon = other.gamesWon;
        this.winningPercentage = other.winningPercentage;
    }
    
    public Integer getConferenceRank() { return conferenceRank; }
    
    public Integer getDivisionRank() { return divisionRank; }
    
    public Double getGamesBehind() { return gamesBehind; }
    
    public Integer getGamesLost() { return gamesLost; }
    
    public Integer getGamesPlayed() { return gamesPlayed; }
    
    public Integer getGamesWon() { return gamesWon; }
    
    public Double getWinningPercentage() { return winningPercentage; }

    // Equals, HashCode, ToString

    @Override
    public boolean equals(Object obj) {
        // True for the same reference, false for null or anything that is not an MLBTeamStanding,
        // and otherwise whatever equalsFields returns.
        boolean retVal;
        if (this == obj) retVal = true;
        else if (obj == null) retVal = false;
        else if (!(obj instanceof MLBTeamStanding)) retVal = false;
        else retVal = equalsFields((MLBTeamStanding)obj);
        return retVal;
    }

    public final boolean equalsFields(MLBTeamStanding other) {
        if (this == other) return true;
        if (other == null) return false;

        // Integer.equals compares values, so two separately boxed 1000s match even where == on the
        // references would not.
        if (!(( conferenceRank == null && other.conferenceRank == null )
            || ( conferenceRank != null && other.conferenceRank != null && conferenceRank.equals(other.conferenceRank) ))) return false;

        if (!(( divisionRank == null && other.divisionRank == null )
            || ( divisionRank != null && other.divisionRank != null && divisionRank.equals(other.divisionRank) ))) return false;

        // Double.equals compares bit patterns, so NaN matches NaN but 0.0 and -0.0 do not match.
        if (!(( gamesBehind == null && other.gamesBehind == null )
            || ( gamesBehind != null && other.gamesBehind != null && gamesBehind.equals(other.gamesBehind) ))) return false;

        if (!(( gamesLost == null && other.gamesLost == null )
            || ( gamesLost != null && other.gamesLost != null && gamesLost.equals(other.gamesLost) ))) return false;

        if (!(( gamesPlayed == null && other.gamesPlayed == null )
            || ( gamesPlayed != null && other.gamesPlayed != null && gamesPlayed.equals(other.gamesPlayed) ))) return false;

        if (!(( gamesWon == null && other.gamesWon == null )
            || ( gamesWon != null && other.gamesWon != null && gamesWon.equals(other.gamesWon) ))) return false;

        // The comparison is exact: a percentage computed as 0.1+0.2 is not equal to a stored 0.3.
        if (!(( winningPercentage == null && other.winningPercentage == null )
            || ( winningPercentage != null && other.winningPercentage != null && winningPercentage.equals(other.winningPercentage) ))) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Fields are in the same order as in equalsFields. Double.hashCode uses the same bits as
        // Double.equals, so hashing follows equality for NaN and -0.0 too.
        return Arrays.hashCode(new Object[] {
            conferenceRank, divisionRank, gamesBehind, gamesLost, gamesPlayed, gamesWon, winningPercentage
        });
    }

    @Override
    public String toString() {
        String json = "";
        try {
            // Serialization errors are swallowed, and the empty string is returned.
            json = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }
        return json;
    }
}
