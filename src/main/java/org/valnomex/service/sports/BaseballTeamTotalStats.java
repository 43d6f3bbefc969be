/*
 * Holds a team's seven nullable Integer totals. equals checks the type and then delegates to the
 * final equalsFields, which BaseballStats also calls directly for its home and away totals.
 * hashCode covers the same fields, and toString writes JSON with keys in annotated order. The
 * fields are the same as in BaseballRecap, but the two types never compare equal because of the
 * instanceof check.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({"runs",
                    "hits",
                    "errors",
                    "numAtBats",
                    "homeruns",
                    "walks",
                    "strikeouts"})
public class BaseballTeamTotalStats {

    // Shared static lenient mapper, used only by toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone() {
        // The copy is shallow, but each field is an immutable Integer, so the clone is
        // independent.
        return new BaseballTeamTotalStats(this);
    }

    
    public BaseballTeamTotalStats() {
    }

    
    // Copies all seven totals. A new field must also go into equalsFields and hashCode.
    private BaseballTeamTotalStats(final BaseballTeamTotalStats copy) {
        this.runs = copy.runs;
        this.hits = copy.hits;
        this.errors = copy.errors;
        this.numAtBats = copy.numAtBats;
        this.homeruns = copy.homeruns;
        this.walks = copy.walks;
        this.strikeouts = copy.strikeouts;
    }

    
    public Integer runs;

    
    public Integer getRuns() {
        return this.runs;
    }

    
    public Integer hits;

    
    public Integer getHits() {
        return this.hits;
    }

    
    public Integer errors;

    
    public Integer getErrors() {
        return this.errors;
    }

    
    public Integer numAtBats;

    
    public Integer getNumAtBats() {
        return this.numAtBats;
    }

    
    public Integer homeruns;

    
    public Integer getHomeruns() {
        return this.homeruns;
    }

    
    public Integer walks;

    
    public Integer getWalks() {
        return this.walks;
    }

    
    public Integer strikeouts;

    
    public Integer getStrikeouts() {
        return this.strikeouts;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (! (obj instanceof BaseballTeamTotalStats)) {
            return false;
        }
        // The cast is guarded by the instanceof check above.
        return equalsFields((BaseballTeamTotalStats) obj);
    }

    // Final, so the comparison BaseballStats relies on cannot be overridden. A null argument gives
    // false, and the same reference gives true.
    public final boolean equalsFields(final BaseballTeamTotalStats rhs) {
        if (this == rhs) {
            return true;
        }
        if (rhs == null) {
            return false;
        }
        boolean ret = true;
        // Null-safe value comparison. Integer.equals matches 1000 against another boxed 1000 even
        // when they are different objects, which == would not.
        ret = ret && (this.runs == null && rhs.runs == null || (this.runs != null && rhs.runs != null && this.runs.equals(rhs.runs)));
        ret = ret && (this.hits == null && rhs.hits == null || (this.hits != null && rhs.hits != null && this.hits.equals(rhs.hits)));
        ret = ret && (this.errors == null && rhs.errors == null || (this.errors != null && rhs.errors != null && this.errors.equals(rhs.errors)));
        ret = ret && (this.numAtBats == null && rhs.numAtBats == null || (this.numAtBats != null && rhs.numAtBats != null && this.numAtBats.equals(rhs.numAtBats)));
        ret = ret && (this.homeruns == null && rhs.homeruns == null || (this.homeruns != null && rhs.homeruns != null && this.homeruns.equals(rhs.homeruns)));
        ret = ret && (this.walks == null && rhs.walks == null || (this.walks != null && rhs.walks != null && this.walks.equals(rhs.walks)));
        ret = ret && (this.strikeouts == null && rhs.strikeouts == null || (this.strikeouts != null && rhs.strikeouts != null && this.strikeouts.equals(rhs.strikeouts)));
        return ret;
    }

    @Override
    public int hashCode() {
        // Uses the same seven fields as equalsFields, keeping equal totals' hashes equal, with
        // null fields hashing as 0.
        return Arrays.hashCode(new Object[] { this.runs, this.hits, this.errors, this.numAtBats, this.homeruns, this.walks, this.strikeouts });
    }

    @Override
    public String toString() {
        String ret = "";
        try {
            // JSON keys come out as runs, hits, errors first, unlike BaseballRecap, which starts
            // with numAtBats.
            ret = mapper.writeValueAsString(this);
        }
        catch (Exception e) {
            // serialization failure yields an empty string
        }

        return ret;
    }
}
