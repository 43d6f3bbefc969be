/*
 * Holds one team's statistics as a value object: a team id, three string-to-string maps for
 * overall, home and away figures, and a timestamp. Jackson or other code sets the public fields
 * directly, and the getters expose them for serialization. equals and hashCode both cover the same
 * five fields, so two instances with equal field values compare equal and hash alike. clone builds
 * a new instance that shares the source's map objects. toString renders the object as JSON through
 * one static mapper.
 */
package org.valnomex.service.sports;

import java.util.Arrays;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Contains the relevant statistics for a given team
 * 
 */
@JsonAutoDetect
public class SportsTeamStatistics {
    
    /**
     * Static, so every instance uses this one mapper; only toString reads it.
     */
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    
    /**
     * The team id which the statistics are regarding
     */
    public String teamId;
    
    /**
     * A map of the season statistics for the team.
     */
    public Map<String, String> overallStats;
    
    /**
     * A map of the home game statistics for the team.
     */
    public Map<String, String> homeStats;
    
    /**
     * A map of the away game statistics for the team.
     */
    public Map<String, String> awayStats;
    
    /**
     * A timestamp for this object generation.
     */
    public Long updatedAt;
    
    @Override
    public Object clone() {
        return new SportsTeamStatistics(this);
    }
    
    // Default constructor
    public SportsTeamStatistics() {
    }
    
    // Clone constructor
    private SportsTeamStatistics(SportsTeamStatistics objToCopy) {
        // Each assignment copies a reference, so the copy and the source hold the same three map
        // objects; putting an entry into one object's homeStats also shows up in the other.
        this.teamId = objToCopy.teamId;
        this.overallStats = objToCopy.overallStats;
        this.homeStats = objToCopy.homeStats;
        this.awayStats = objToCopy.awayStats;
        this.updatedAt = objToCopy.updatedAt;
        
    }
    
    /**
     * The getters return the stored references as they are, so a caller that changes a returned
     * map changes this object's statistics.
     */
    public String getTeamId() {
        return teamId;
    }
    
    public Map<String,String> getOverallStats() {
        return overallStats;
    }
    
    public Map<String,String> getHomeStats() {
        return homeStats;
    }
    
    public Map<String,String> getAwayStats() {
        return awayStats;
    }
    
    public Long getUpdatedAt() {
        return updatedAt;
    }
    
    
    @Override
    public boolean equals(Object that) {
        // Identity returns true before any field is read, which also covers comparing an object
        // with itself when every field is null.
        if (this == that) {
            return true;
        }
        else if (that == null) {
            return false;
        }
        else if (that instanceof SportsTeamStatistics) {
            // Each field below follows the same test. If both values are null they match. If
            // exactly one is null, the method returns false. Otherwise the value's own equals
            // decides, and the first mismatch returns false at once.
            SportsTeamStatistics castedThat = (SportsTeamStatistics) that;
            
            if (this == castedThat) {
                return true;
            }
            else if (castedThat == null) {
                return false;
            }
            else {
                // check teamId 
                if (this.teamId == null && castedThat.teamId == null) {
                    // Do nothing
                }
                else if (this.teamId != null && castedThat.teamId == null) {
                    return false;
                }
                else if (castedThat.teamId != null && this.teamId == null) {
                    return false;
                }
                else if (!this.teamId .equals(castedThat.teamId )) {
                    return false;
                }
                
                // check overallStats
                if (this.overallStats == null && castedThat.overallStats == null) {
                    // Do nothing
                }
                else if (this.overallStats != null && castedThat.overallStats == null) {
                    return false;
                }
                else if (castedThat.overallStats != null && this.overallStats == null) {
                    return false;
                }
                else if (!this.overallStats .equals(castedThat.overallStats )) {
                    // Map.equals compares entries regardless of map type or insertion order, so a
                    // HashMap and a TreeMap that both hold wins=10 and losses=2 count as equal
                    // here.
                    return false;
                }
                
                // check homeStats
                if (this.homeStats == null && castedThat.homeStats == null) {
                    // Do nothing
                }
                else if (this.homeStats != null && castedThat.homeStats == null) {
                    return false;
                }
                else if (castedThat.homeStats != null && this.homeStats == null) {
                    return false;
                }
                else if (!this.homeStats .equals(castedThat.homeStats )) {
                    return false;
                }
                
                // check awayStats
                if (this.awayStats == null && castedThat.awayStats == null) {
                    // Do nothing
                }
                else if (this.awayStats != null && castedThat.awayStats == null) {
                    return false;
                }
                else if (castedThat.awayStats != null && this.awayStats == null) {
                    return false;
                }
                else if (!this.awayStats .equals(castedThat.awayStats )) {
                    return false;
                }
                
                // check updatedAt
                if (this.updatedAt == null && castedThat.updatedAt == null) {
                    // Do nothing
                }
                else if (this.updatedAt != null && castedThat.updatedAt == null) {
                    return false;
                }
                else if (castedThat.updatedAt != null && this.updatedAt == null) {
                    return false;
                }
                else if (!this.updatedAt .equals(castedThat.updatedAt )) {
                    // Long.equals compares numeric values, not boxed identity, so two separately
                    // created timestamps of 1000 match.
                    return false;
                }
                
                return true;
            }
        }
        else {
            return false;
        }
    }
    
    @Override
    public int hashCode() {
        
        // Arrays.hashCode starts at 1 and for each element computes 31 times the result plus the
        // element's hash, using 0 for null. With all five fields null, that gives 31, 961, 29791,
        // 923521, and finally 28629151.
        Object[] all = {teamId, overallStats, homeStats, awayStats, updatedAt};
        return Arrays.hashCode(all);
        
    }
    
    @Override
    public String toString() {
        // Stays empty if serialization throws, so a mapper failure shows up as an empty string
        // instead of an exception.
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
