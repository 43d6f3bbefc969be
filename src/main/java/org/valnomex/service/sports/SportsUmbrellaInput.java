/*
 * Carries every parameter a Sports Umbrella request can hold as public fields with matching
 * getters: sport, leagues, date range, team names, offsets, divisions, timezone, two flags and
 * several free-text names. The property order annotation fixes the key order when toString writes
 * the object as JSON. Equality has two layers. equals settles identity and type, then hands off to
 * contentEquals, which compares the seventeen fields in declaration order. The copy constructor is
 * public, so callers can get a typed copy directly instead of casting clone's Object result.
 */
package org.valnomex.service.sports;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Contains all possible fields used by the input to the Sports Umbrella module
 * 
 */
@JsonAutoDetect
@JsonPropertyOrder({
    "sport",
    "league",
    "dateRange",
    "teamNames",
    "seasonOffset",
    "gameOffset",
    "divisions",
    "timezone",
    "rosterRequested",
    "teamView",
    "statistic",
    "position",
    "athlete",
    "tournament",
    "round",
    "game",
    "subdomain"
})
public class SportsUmbrellaInput {
    
    // This class takes its lenient mapper from JsonMappers.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    
    /**
     * The sport that a user is interested in.
     * */
    public Sport sport;
    
    /**
     * Represents the league that a user is interested in.
     */
    public List<League> league;
    
    /**
     * Start and end dates for event searching.
     */
    public DateRange dateRange;
    
    /**
     * Names of teams that a user is interested in.
     */
    public List<String> teamNames;
    
    /**
     * Season index offset.
     */
    public Integer seasonOffset;
    
    /**
     * Game index offset.
     */
    public Integer gameOffset;
    
    /**
     * Namings of divisions.
     */
    public List<String> divisions;
    
    /**
     * Timezone ID.
     */
    public String timezone;
    
    /**
     * Represents if a user is interested in a team roster.
     */
    public Boolean rosterRequested;
    
    /**
     * Represents if a user is interested in a team or athlete.
     */
    public Boolean teamView;
    
    /**
     * String representing the statistic that a user is interested in.
     */
    public String statistic;
    
    /**
     * String representing the position that a user is interested in.
     */
    public String position;
    
    /**
     * String representing the athlete that a user is interested in.
     */
    public String athlete;
    
    /**
     * String representing the name of the tournament a user is interested in.
     */
    public String tournament;
    
    /**
     * String representing the name of the round a user is interested in.
     */
    public String round;
    
    /**
     * String representing the name of the game a user is interested in.
     */
    public String game;
    
    /**
     * The subdomain of the request.
     */
    public String subdomain;
    
    
    // Returns a new object built by the public copy constructor; callers must cast the Object
    // result back to SportsUmbrellaInput.
    @Override
    public Object clone() {
        return new SportsUmbrellaInput(this);
    }
    
    // Default constructor
    public SportsUmbrellaInput() {
    }
    
    // Clone constructor
    public SportsUmbrellaInput(SportsUmbrellaInput objToCopy) {
        // Only references are copied, so the league, teamNames and divisions lists and the
        // dateRange object are shared between copy and source. The Integer, Boolean and String
        // fields are immutable, so sharing those has no visible effect.
        this.sport = objToCopy.sport;
        this.league = objToCopy.league;
        this.dateRange = objToCopy.dateRange;
        this.teamNames = objToCopy.teamNames;
        this.seasonOffset = objToCopy.seasonOffset;
        this.gameOffset = objToCopy.gameOffset;
        this.divisions = objToCopy.divisions;
        this.timezone = objToCopy.timezone;
        this.rosterRequested = objToCopy.rosterRequested;
        this.teamView = objToCopy.teamView;
        this.statistic = objToCopy.statistic;
        this.position = objToCopy.position;
        this.athlete = objToCopy.athlete;
        this.tournament = objToCopy.tournament;
        this.round = objToCopy.round;
        this.game = objToCopy.game;
        this.subdomain = objToCopy.subdomain;
        
    }
    
    // Getters return stored references, so adding to the list from getTeamNames or getLeague
    // changes this input.
    public Sport getSport() {
        return sport;
    }
    
    public List<League> getLeague() {
        return league;
    }
    
    public DateRange getDateRange() {
        return dateRange;
    }
    
    public List<String> getTeamNames() {
        return teamNames;
    }
    
    public Integer getSeasonOffset() {
        return seasonOffset;
    }
    
    public Integer getGameOffset() {
        return gameOffset;
    }
    
    public List<String> getDivisions() {
        return divisions;
    }
    
    public String getTimezone() {
        return timezone;
    }
    
    public Boolean getRosterRequested() {
        return rosterRequested;
    }
    
    public Boolean getTeamView() {
        return teamView;
    }
    
    public String getStatistic() {
        return statistic;
    }
    
    public String getPosition() {
        return position;
    }
    
    public String getAthlete() {
        return athlete;
    }
    
    public String getTournament() {
        return tournament;
    }
    
    public String getRound() {
        return round;
    }
    
    public String getGame() {
        return game;
    }
    
    public String getSubdomain() {
        return subdomain;
    }
    
    @Override
    public boolean equals (Object other) {
        // Starts as false, so a null argument or one of another type falls through both branches
        // and returns false.
        boolean result = false;
        if (this == other) {
            result = true;
        }
        else if (null != other && other instanceof SportsUmbrellaInput) {
            // contentEquals is final, so a subclass cannot replace the field comparison this
            // delegates to, though it can still override equals itself.
            result = contentEquals( (SportsUmbrellaInput)other );
        }
        return result;
    }
    
    // Public and typed, so other classes can compare two inputs directly; SportsUmbrellaOutput's
    // equals calls it for its usedInput field. A null argument returns false, and the same
    // reference returns true before any field is read.
    public final boolean contentEquals(SportsUmbrellaInput that) {
        if (this == that) {
            return true;
        }
        else if (that == null) {
            return false;
        }
        
        // Check out sport fields
        
        if (null == this.sport && that.sport == null) {
            // Do nothing
        }
        else if (null != this.sport && that.sport == null) {
            return false;
        }
        else if (that.sport != null && null == this.sport) {
            return false;
        }
        else if (!this.sport.equals(that.sport)) {
            return false;
        }
        
        // Every field from here repeats the sport check. If both values are null they match. If
        // exactly one is null, the method returns false. Otherwise the field's own comparison
        // decides, and the first difference ends the method.
        if (null == this.league && that.league == null) {
            // Do nothing
        }
        else if (null != this.league && that.league == null) {
            return false;
        }
        else if (that.league != null && null == this.league) {
            return false;
        }
        else if (!this.league.equals(that.league)) {
            // List.equals is order-sensitive and compares elements with League's equals, so
            // leagues [a, b] and [b, a] do not match.
            return false;
        }
        
        if (null == this.dateRange && that.dateRange == null) {
            // Do nothing
        }
        else if (null != this.dateRange && that.dateRange == null) {
            return false;
        }
        else if (that.dateRange != null && null == this.dateRange) {
            return false;
        }
        else if (!this.dateRange.compareDateRangeFields(that.dateRange)) {
            // The date range is compared with compareDateRangeFields instead of equals, so two
            // distinct DateRange objects match whenever that method returns true for them.
            return false;
        }
        
        if (null == this.teamNames && that.teamNames == null) {
            // Do nothing
        }
        else if (null != this.teamNames && that.teamNames == null) {
            return false;
        }
        else if (that.teamNames != null && null == this.teamNames) {
            return false;
        }
        else if (!this.teamNames.equals(that.teamNames)) {
            // Team names are compared as an ordered list of exact strings, so ["a", "b"] differs
            // from ["b", "a"] and from ["A", "b"].
            return false;
        }
        
        if (null == this.seasonOffset && that.seasonOffset == null) {
            // Do nothing
        }
        else if (null != this.seasonOffset && that.seasonOffset == null) {
            return false;
        }
        else if (that.seasonOffset != null && null == this.seasonOffset) {
            return false;
        }
        else if (!this.seasonOffset.equals(that.seasonOffset)) {
            // Integer.equals compares values, so separately boxed offsets of 2 match, while null
            // and 0 do not.
            return false;
        }
        
        if (null == this.gameOffset && that.gameOffset == null) {
            // Do nothing
        }
        else if (null != this.gameOffset && that.gameOffset == null) {
            return false;
        }
        else if (that.gameOffset != null && null == this.gameOffset) {
            return false;
        }
        else if (!this.gameOffset.equals(that.gameOffset)) {
            return false;
        }
        
        if (null == this.divisions && that.divisions == null) {
            // Do nothing
        }
        else if (null != this.divisions && that.divisions == null) {
            return false;
        }
        else if (that.divisions != null && null == this.divisions) {
            return false;
        }
        else if (!this.divisions.equals(that.divisions)) {
            // Divisions, like team names, must appear in the same order to match.
            return false;
        }
        
        if (null == this.timezone && that.timezone == null) {
            // Do nothing
        }
        else if (null != this.timezone && that.timezone == null) {
            return false;
        }
        else if (that.timezone != null && null == this.timezone) {
            return false;
        }
        else if (!this.timezone.equals(that.timezone)) {
            // Timezone IDs are compared as exact strings, so two spellings that differ only in
            // case count as different.
            return false;
        }
        
        if (null == this.rosterRequested && that.rosterRequested == null) {
            // Do nothing
        }
        else if (null != this.rosterRequested && that.rosterRequested == null) {
            return false;
        }
        else if (that.rosterRequested != null && null == this.rosterRequested) {
            return false;
        }
        else if (!this.rosterRequested.equals(that.rosterRequested)) {
            // A null flag differs from false, so an input that leaves rosterRequested unset does
            // not equal one that sets it to false; teamView below works the same way.
            return false;
        }
        
        if (null == this.teamView  && that.teamView  == null) {
            // Do nothing
        }
        else if (null != this.teamView  && that.teamView  == null) {
            return false;
        }
        else if (that.teamView  != null && null == this.teamView ) {
            return false;
        }
        else if (!this.teamView .equals(that.teamView )) {
            return false;
        }
        
        
        if (null == this.statistic && that.statistic == null) {
            // Do nothing
        }
        else if (null != this.statistic && that.statistic == null) {
            return false;
        }
        else if (that.statistic != null && null == this.statistic) {
            return false;
        }
        else if (!this.statistic.equals(that.statistic)) {
            // statistic, position, athlete, tournament, round, game and subdomain below all use
            // case-sensitive String.equals.
            return false;
        }
        
        if (null == this.position && that.position == null) {
            // Do nothing
        }
        else if (null != this.position && that.position == null) {
            return false;
        }
        else if (that.position != null && null == this.position) {
            return false;
        }
        else if (!this.position.equals(that.position)) {
            return false;
        }
        
        if (null == this.athlete && that.athlete == null) {
            // Do nothing
        }
        else if (null != this.athlete && that.athlete == null) {
            return false;
        }
        else if (that.athlete != null && null == this.athlete) {
            return false;
        }
        else if (!this.athlete.equals(that.athlete)) {
            return false;
        }
        
        if (null == this.tournament && that.tournament == null) {
            // Do nothing
        }
        else if (null != this.tournament && that.tournament == null) {
            return false;
        }
        else if (that.tournament != null && null == this.tournament) {
            return false;
        }
        else if (!this.tournament.equals(that.tournament)) {
            return false;
        }
        
        if (null == this.round && that.round == null) {
            // Do nothing
        }
        else if (null != this.round && that.round == null) {
            return false;
        }
        else if (that.round != null && null == this.round) {
            return false;
        }
        else if (!this.round.equals(that.round)) {
            return false;
        }
        
        if (null == this.game && that.game == null) {
            // Do nothing
        }
        else if (null != this.game && that.game == null) {
            return false;
        }
        else if (that.game != null && null == this.game) {
            return false;
        }
        else if (!this.game.equals(that.game)) {
            return false;
        }
        
        if (null == this.subdomain && that.subdomain == null) {
            // Do nothing
        }
        else if (null != this.subdomain && that.subdomain == null) {
            return false;
        }
        else if (that.subdomain != null && null == this.subdomain) {
            return false;
        }
        else if (!this.subdomain.equals(that.subdomain)) {
            return false;
        }
        
        // Reached only after all seventeen fields have matched.
        return true;
    }
    
    @Override
    public int hashCode() {
        
        // Covers the same seventeen fields in the same order that contentEquals checks them.
        // Arrays.hashCode folds them as 31 times the running result plus each element's hash, with
        // 0 for a null field.
        Object[] all = {sport, league, dateRange, teamNames, seasonOffset, gameOffset, divisions, timezone, 
            rosterRequested, teamView, statistic, position, athlete, tournament, round, game, subdomain};
        return Arrays.hashCode(all);
        
    }
    
    @Override
    public String toString() {
        // Returned empty when the mapper throws, so callers get an empty string rather than an
        // exception.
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
