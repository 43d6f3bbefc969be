/*
 * Holds MLB-specific team figures as seven free-form strings: a percentage, games back, records
 * labelled east, west and central, and home and away records. They are stored and compared exactly
 * as given, without parsing. Equality runs from equals through the public final equalsFields over
 * all seven fields. hashCode combines the same seven fields in the same order, and toString emits
 * JSON in the annotated property order.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * MLB specific team stats
 * 
 */
@JsonAutoDetect
@JsonPropertyOrder({"pct","gamesBack","vsEastRecord","vsWestRecord","vsCentralRecord","homeRecord","awayRecord"})
public class MLBTeamStats {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    
    // Kept as text, not as a number, so "0.500" and ".500" count as different values in equals and
    // hashCode.
    public String pct;
    
    public String gamesBack;
    
    public String vsEastRecord;
    
    public String vsWestRecord;
    
    public String vsCentralRecord;
    
    public String homeRecord;
    
    public String awayRecord;

    // Standard Constructor, Clone, Copy, Getter Methods

    @Override
    public Object clone() {
        // Copies the seven string references through the private constructor; reassigning a field
        // on one instance afterwards leaves the other unchanged.
        return new MLBTeamStats(this);
    }

    public MLBTeamStats() {
        
    }
    
    private MLBTeamStats(MLBTeamStats other) {
        this.pct = other.pct;
        this.gamesBack = other.gamesBack;
        this.vsEastRecord = other.vsEastRecord;
        this.vsWestRecord = other.vsWestRecord;
        this.vsCentralRecord = other.vsCentralRecord;
        this.homeRecord = other.homeRecord;
        this.awayRecord = other.awayRecord;
    }
    
    public String getPct() { return pct; }
    
    public String getGamesBack() { return gamesBack; }
    
    public String getVsEastRecord() { return vsEastRecord; }
    
    public String getVsWestRecord() { return vsWestRecord; }
    
    public String getVsCentralRecord() { return vsCentralRecord; }
    
    public String getHomeRecord() { return homeRecord; }
    
    public String getAwayRecord() { return awayRecord; }

    // Equals, HashCode, ToString

    @Override
    public boolean equals(Object obj) {
        // The type check comes first, so only a non-null MLBTeamStats reaches equalsFields.
        boolean retVal;
        if (this == obj) retVal = true;
        else if (obj == null) retVal = false;
        else if (!(obj instanceof MLBTeamStats)) retVal = false;
        else retVal = equalsFields((MLBTeamStats)obj);
        return retVal;
    }

    public final boolean equalsFields(MLBTeamStats other) {
        // Public and final: callers holding a typed reference can skip the cast, and subclasses
        // cannot change the comparison.
        if (this == other) return true;
        if (other == null) return false;

        // Null matches only null; otherwise String.equals decides, with no trimming or case
        // folding, so " .500" differs from ".500".
        if (!(( pct == null && other.pct == null )
            || ( pct != null && other.pct != null && pct.equals(other.pct) ))) return false;

        if (!(( gamesBack == null && other.gamesBack == null )
            || ( gamesBack != null && other.gamesBack != null && gamesBack.equals(other.gamesBack) ))) return false;

        if (!(( vsEastRecord == null && other.vsEastRecord == null )
            || ( vsEastRecord != null && other.vsEastRecord != null && vsEastRecord.equals(other.vsEastRecord) ))) return false;

        if (!(( vsWestRecord == null && other.vsWestRecord == null )
            || ( vsWestRecord != null && other.vsWestRecord != null && vsWestRecord.equals(other.vsWestRecord) ))) return false;

        if (!(( vsCentralRecord == null && other.vsCentralRecord == null )
            || ( vsCentralRecord != null && other.vsCentralRecord != null && vsCentralRecord.equals(other.vsCentralRecord) ))) return false;

        if (!(( homeRecord == null && other.homeRecord == null )
            || ( homeRecord != null && other.homeRecord != null && homeRecord.equals(other.homeRecord) ))) return false;

        if (!(( awayRecord == null && other.awayRecord == null )
            || ( awayRecord != null && other.awayRecord != null && awayRecord.equals(other.awayRecord) ))) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same seven fields, in the same order, as equalsFields, so equal stats give
        // equal hashes; null fields contribute 0.
        return Arrays.hashCode(new Object[] {
            pct, gamesBack, vsEastRecord, vsWestRecord, vsCentralRecord, homeRecord, awayRecord
        });
    }

    @Override
    public String toString() {
        String json = "";
        try {
            // Any serialization exception leaves the result as the empty string.
            json = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }
        return json;
    }
}
