/*
 * Wraps a league and a schedule input as one JSON-mappable query value. Equality, hashing and JSON
 * text are all built over those two fields. Copies share the nested objects, because clone copies
 * references only.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Encodes a league as the parameter of a query.
 * 
 */
@JsonAutoDetect
public class LeagueQuery {

    /**
     * Shared by all instances and used only by toString.
     */
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    
    public League league;
    
    public GameScheduleInput requestInput;

    // Standard Constructor, Clone, Copy, Getter Methods

    @Override
    public Object clone() {
        // Shallow copy: the new query holds the same League and GameScheduleInput objects, so
        // changes made inside them show through both.
        return new LeagueQuery(this);
    }

    public LeagueQuery() {
        
    }
    
    private LeagueQuery(LeagueQuery other) {
        this.league = other.league;
        this.requestInput = other.requestInput;
    }
    
    public League getLeague() { return league; }
    
    public GameScheduleInput getRequestInput() { return requestInput; }

    // Equals, HashCode, ToString

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (!(obj instanceof LeagueQuery)) return false;
        
        LeagueQuery other = (LeagueQuery) obj;
        if (this == other) return true;
        if (other == null) return false;

        // Two null leagues match, while one null and one set league do not; otherwise
        // League.equals decides.
        if (!(( league == null && other.league == null )
            || ( league != null && other.league != null && league.equals(other.league) ))) return false;

        // The schedule input is compared through compareScheduleInputFields rather than equals,
        // with the same null rules as league.
        if (!(( requestInput == null && other.requestInput == null )
            || ( requestInput != null && other.requestInput != null && requestInput.compareScheduleInputFields(other.requestInput) ))) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Nulls hash as 0, so a query with both fields null hashes to 31*(31*1+0)+0 = 961.
        return Arrays.hashCode(new Object[] {
            league, requestInput
        });
    }

    @Override
    public String toString() {
        String json = "";
        try {
            // Any exception thrown while serializing is swallowed, and the empty string is
            // returned instead.
            json = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }
        return json;
    }
}
