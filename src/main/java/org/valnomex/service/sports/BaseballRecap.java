/*
 * Holds seven nullable Integer counts for a baseball summary. equals checks the type and then
 * delegates the field comparison to equalsFields, which callers holding a typed reference can also
 * call directly. hashCode covers the same seven fields, and toString writes JSON with keys in the
 * annotated order.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({"numAtBats",
                    "runs",
                    "hits",
                    "homeruns",
                    "walks",
                    "errors",
                    "strikeouts"})
public class BaseballRecap {

    // Shared static lenient mapper, used only by toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone() {
        // The copy is shallow, but Integer is immutable, so the two objects stay independent.
        return new BaseballRecap(this);
    }

    
    public BaseballRecap() {
    }

    
    // Copies all seven counts. Any new field must also be added to equalsFields and hashCode.
    private BaseballRecap(final BaseballRecap copy) {
        this.numAtBats = copy.numAtBats;
        this.runs = copy.runs;
        this.hits = copy.hits;
        this.homeruns = copy.homeruns;
        this.walks = copy.walks;
        this.errors = copy.errors;
        this.strikeouts = copy.strikeouts;
    }

    
    public Integer numAtBats;

    
    public Integer getNumAtBats() {
        return this.numAtBats;
    }

    
    public Integer runs;

    
    public Integer getRuns() {
        return this.runs;
    }

    
    public Integer hits;

    
    public Integer getHits() {
        return this.hits;
    }

    
    public Integer homeruns;

    
    public Integer getHomeruns() {
        return this.homeruns;
    }

    
    public Integer walks;

    
    public Integer getWalks() {
        return this.walks;
    }

    
    public Integer errors;

    
    public Integer getErrors() {
        return this.errors;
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
        if (! (obj instanceof BaseballRecap)) {
            return false;
        }
        // The instanceof check above guarantees this cast succeeds.
        return equalsFields((BaseballRecap) obj);
    }

    // Being final, this method cannot be overridden, so equals always compares exactly these seven
    // fields. A null argument returns false, and the same reference returns true.
    public final boolean equalsFields(final BaseballRecap rhs) {
        if (this == rhs) {
            return true;
        }
        if (rhs == null) {
            return false;
        }
        boolean ret = true;
        // Integer.equals compares values, not identity. Two separately boxed 1000 values are
        // different objects, so == may be false while equals is true.
        ret = ret && (this.numAtBats == null && rhs.numAtBats == null || (this.numAtBats != null && rhs.numAtBats != null && this.numAtBats.equals(rhs.numAtBats)));
        ret = ret && (this.runs == null && rhs.runs == null || (this.runs != null && rhs.runs != null && this.runs.equals(rhs.runs)));
        ret = ret && (this.hits == null && rhs.hits == null || (this.hits != null && rhs.hits != null && this.hits.equals(rhs.hits)));
        ret = ret && (this.homeruns == null && rhs.homeruns == null || (this.homeruns != null && rhs.homeruns != null && this.homeruns.equals(rhs.homeruns)));
        ret = ret && (this.walks == null && rhs.walks == null || (this.walks != null && rhs.walks != null && this.walks.equals(rhs.walks)));
        ret = ret && (this.errors == null && rhs.errors == null || (this.errors != null && rhs.errors != null && this.errors.equals(rhs.errors)));
        ret = ret && (this.strikeouts == null && rhs.strikeouts == null || (this.strikeouts != null && rhs.strikeouts != null && this.strikeouts.equals(rhs.strikeouts)));
        return ret;
    }

    @Override
    public int hashCode() {
        // Built from the same seven fields as equalsFields, so equal recaps hash alike.
        return Arrays.hashCode(new Object[] { this.numAtBats, this.runs, this.hits, this.homeruns, this.walks, this.errors, this.strikeouts });
    }

    @Override
    public String toString() {
        String ret = "";
        try {
            // JSON keys follow annotation order, starting numAtBats, runs, hits.
            ret = mapper.writeValueAsString(this);
        }
        catch (Exception e) {
            // serialization failure yields an empty string
        }

        return ret;
    }
}
