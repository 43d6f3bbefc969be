/*
 * Describes one match through eleven fields: a score summary, detailed statistics, a recap for
 * each side, the venue, two Long timestamps, an id, a state, a details link and the timeTBD flag.
 * equals checks the type and hands off to the public final equalsFields. That method compares
 * nested objects with their own fieldsEqual methods and simple values with equals. hashCode
 * combines the same eleven fields, and toString serializes the instance with the shared lenient
 * mapper in the annotated property order.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Defines the information associated with each match
 * 
 */
@JsonAutoDetect
@JsonPropertyOrder({"scoreInfo","detailedScore","homeTeamRecap","awayTeamRecap","venue","utcStartTime","matchId","gameState","lastUpdated","matchDetailsUrl","timeTBD"})
public class MatchData {

    // Shared by every MatchData; toString is its only user here.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    
    public ScoreInfo scoreInfo;
    
    public GameStatistics detailedScore;
    
    public RecapInfo homeTeamRecap;
    
    public RecapInfo awayTeamRecap;
    
    public Venue venue;
    
    // A boxed Long, so a missing start time is null rather than 0; nothing here fixes its unit.
    public Long utcStartTime;
    
    public String matchId;
    
    public GameStatus gameState;
    
    public Long lastUpdated;
    
    public String matchDetailsUrl;
    
    // A boxed Boolean with three states, null, true and false, each distinct under equals.
    public Boolean timeTBD;

    // Standard Constructor, Clone, Copy, Getter Methods

    @Override
    public Object clone() {
        // Shallow copy: the clone shares the ScoreInfo, GameStatistics, RecapInfo and Venue
        // objects with the original, so mutating any of them is seen through both.
        return new MatchData(this);
    }

    public MatchData() {
        
    }
    
    // Assigns all eleven fields from other. A new field has to be added here, in equalsFields, in
    // hashCode and in the property-order list to be copied, compared, hashed and ordered.
    private MatchData(MatchData other) {
        this.scoreInfo = other.scoreInfo;
        this.detailedScore = other.detailedScore;
        this.homeTeamRecap = other.homeTeamRecap;
        this.awayTeamRecap = other.awayTeamRecap;
        this.venue = other.venue;
        this.utcStartTime = other.utcStartTime;
        this.matchId = other.matchId;
        this.gameState = other.gameState;
        this.lastUpdated = other.lastUpdated;
        this.matchDetailsUrl = other.matchDetailsUrl;
        this.timeTBD = other.timeTBD;
    }
    
    public ScoreInfo getScoreInfo() { return scoreInfo; }
    
    public GameStatistics getDetailedScore() { return detailedScore; }
    
    public RecapInfo getHomeTeamRecap() { return homeTeamRecap; }
    
    public RecapInfo getAwayTeamRecap() { return awayTeamRecap; }
    
    public Venue getVenue() { return venue; }
    
    public Long getUtcStartTime() { return utcStartTime; }
    
    public String getMatchId() { return matchId; }
    
    public GameStatus getGameState() { return gameState; }
    
    public Long getLastUpdated() { return lastUpdated; }
    
    public String getMatchDetailsUrl() { return matchDetailsUrl; }
    
    public Boolean getTimeTBD() { return timeTBD; }

    // Equals, HashCode, ToString

    @Override
    public boolean equals(Object obj) {
        // The same reference gives true; null or a non-MatchData gives false; anything else is
        // decided by equalsFields.
        boolean retVal;
        if (this == obj) retVal = true;
        else if (obj == null) retVal = false;
        else if (!(obj instanceof MatchData)) retVal = false;
        else retVal = equalsFields((MatchData)obj);
        return retVal;
    }

    public final boolean equalsFields(MatchData other) {
        if (this == other) return true;
        if (other == null) return false;

        // Nested values use fieldsEqual rather than equals. Both null counts as a match, and
        // exactly one null as a mismatch.
        if (!(( scoreInfo == null && other.scoreInfo == null )
            || ( scoreInfo != null && other.scoreInfo != null && scoreInfo.fieldsEqual(other.scoreInfo) ))) return false;

        if (!(( detailedScore == null && other.detailedScore == null )
            || ( detailedScore != null && other.detailedScore != null && detailedScore.fieldsEqual(other.detailedScore) ))) return false;

        // Home and away recaps are compared position by position, so swapping them makes two
        // otherwise identical matches unequal.
        if (!(( homeTeamRecap == null && other.homeTeamRecap == null )
            || ( homeTeamRecap != null && other.homeTeamRecap != null && homeTeamRecap.fieldsEqual(other.homeTeamRecap) ))) return false;

        if (!(( awayTeamRecap == null && other.awayTeamRecap == null )
            || ( awayTeamRecap != null && other.awayTeamRecap != null && awayTeamRecap.fieldsEqual(other.awayTeamRecap) ))) return false;

        if (!(( venue == null && other.venue == null )
            || ( venue != null && other.venue != null && venue.fieldsEqual(other.venue) ))) return false;

        // Long.equals compares values, so two separately boxed identical timestamps match.
        if (!(( utcStartTime == null && other.utcStartTime == null )
            || ( utcStartTime != null && other.utcStartTime != null && utcStartTime.equals(other.utcStartTime) ))) return false;

        if (!(( matchId == null && other.matchId == null )
            || ( matchId != null && other.matchId != null && matchId.equals(other.matchId) ))) return false;

        if (!(( gameState == null && other.gameState == null )
            || ( gameState != null && other.gameState != null && gameState.equals(other.gameState) ))) return false;

        // lastUpdated takes part in equality, so two snapshots of the same match that differ only
        // in this value are unequal.
        if (!(( lastUpdated == null && other.lastUpdated == null )
            || ( lastUpdated != null && other.lastUpdated != null && lastUpdated.equals(other.lastUpdated) ))) return false;

        if (!(( matchDetailsUrl == null && other.matchDetailsUrl == null )
            || ( matchDetailsUrl != null && other.matchDetailsUrl != null && matchDetailsUrl.equals(other.matchDetailsUrl) ))) return false;

        if (!(( timeTBD == null && other.timeTBD == null )
            || ( timeTBD != null && other.timeTBD != null && timeTBD.equals(other.timeTBD) ))) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines all eleven fields in equalsFields order; nested objects contribute their own
        // hashCode, and null fields contribute 0.
        return Arrays.hashCode(new Object[] {
            scoreInfo, detailedScore, homeTeamRecap, awayTeamRecap, venue, utcStartTime, matchId, gameState, lastUpdated, matchDetailsUrl, timeTBD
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
