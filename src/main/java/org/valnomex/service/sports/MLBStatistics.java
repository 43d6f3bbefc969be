/*
 * Carries a single string field, tbd, with null-aware equality, a matching hash, a shallow clone
 * and best-effort JSON text from a shared lenient mapper.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Baseball Stats
 * 
 */
@JsonAutoDetect
public class MLBStatistics {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    
    public String tbd;

    // Standard Constructor, Clone, Copy, Getter Methods

    @Override
    public Object clone() {
        // Copies the tbd reference into a new instance through the private constructor.
        return new MLBStatistics(this);
    }

    public MLBStatistics() {
        
    }
    
    private MLBStatistics(MLBStatistics other) {
        this.tbd = other.tbd;
    }
    
    public String getTbd() { return tbd; }

    // Equals, HashCode, ToString

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (!(obj instanceof MLBStatistics)) return false;
        
        MLBStatistics other = (MLBStatistics) obj;
        if (this == other) return true;
        if (other == null) return false;

        // Equal when both tbd values are null, or both are set and String.equals agrees.
        if (!(( tbd == null && other.tbd == null )
            || ( tbd != null && other.tbd != null && tbd.equals(other.tbd) ))) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // With tbd null this yields 31*1+0 = 31.
        return Arrays.hashCode(new Object[] {
            tbd
        });
    }

    @Override
    public String toString() {
        String json = "";
        try {
            // Exceptions are discarded, and the empty string is returned.
            json = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }
        return json;
    }
}
