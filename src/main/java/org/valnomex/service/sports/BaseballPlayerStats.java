/*
 * Holds one baseball batter's line as eight nullable String fields. clone copies them, equals and
 * hashCode cover all eight, and toString writes JSON in the key order fixed by @JsonPropertyOrder.
 * Values such as avg stay text, so two averages that read alike numerically can still compare
 * unequal.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({"name",
                    "ab",
                    "runs",
                    "hits",
                    "rbi",
                    "bb",
                    "so",
                    "avg"})
public class BaseballPlayerStats {

    // Shared static lenient mapper, used only by toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone() {
        // The copy is shallow, which is enough because every field is an immutable String.
        return new BaseballPlayerStats(this);
    }

    
    public BaseballPlayerStats() {
    }

    
    // Copies all eight fields. A field added to the class must also be added here, in equals and
    // in hashCode.
    private BaseballPlayerStats(final BaseballPlayerStats copy) {
        this.name = copy.name;
        this.ab = copy.ab;
        this.runs = copy.runs;
        this.hits = copy.hits;
        this.rbi = copy.rbi;
        this.bb = copy.bb;
        this.so = copy.so;
        this.avg = copy.avg;
    }

    
    public String name;

    
    public String getName() {
        return this.name;
    }

    
    public String ab;

    
    public String getAb() {
        return this.ab;
    }

    
    public String runs;

    
    public String getRuns() {
        return this.runs;
    }

    
    public String hits;

    
    public String getHits() {
        return this.hits;
    }

    
    public String rbi;

    
    public String getRbi() {
        return this.rbi;
    }

    
    public String bb;

    
    public String getBb() {
        return this.bb;
    }

    
    public String so;

    
    public String getSo() {
        return this.so;
    }

    
    // Kept as text, not parsed: ".300" and "0.300" are unequal in equals even though they are the
    // same number.
    public String avg;

    
    public String getAvg() {
        return this.avg;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (! (obj instanceof BaseballPlayerStats)) {
            return false;
        }
        BaseballPlayerStats rhs = (BaseballPlayerStats) obj;
        if (this == rhs) {
            return true;
        }
        if (rhs == null) {
            return false;
        }
        boolean ret = true;
        // Each line compares one field null-safely and keeps ret false once any field differs. For
        // example, two null names match, while a null name against "Smith" does not.
        ret = ret && (this.name == null && rhs.name == null || (this.name != null && rhs.name != null && this.name.equals(rhs.name)));
        ret = ret && (this.ab == null && rhs.ab == null || (this.ab != null && rhs.ab != null && this.ab.equals(rhs.ab)));
        ret = ret && (this.runs == null && rhs.runs == null || (this.runs != null && rhs.runs != null && this.runs.equals(rhs.runs)));
        ret = ret && (this.hits == null && rhs.hits == null || (this.hits != null && rhs.hits != null && this.hits.equals(rhs.hits)));
        ret = ret && (this.rbi == null && rhs.rbi == null || (this.rbi != null && rhs.rbi != null && this.rbi.equals(rhs.rbi)));
        ret = ret && (this.bb == null && rhs.bb == null || (this.bb != null && rhs.bb != null && this.bb.equals(rhs.bb)));
        ret = ret && (this.so == null && rhs.so == null || (this.so != null && rhs.so != null && this.so.equals(rhs.so)));
        ret = ret && (this.avg == null && rhs.avg == null || (this.avg != null && rhs.avg != null && this.avg.equals(rhs.avg)));
        return ret;
    }

    @Override
    public int hashCode() {
        // Uses the same eight fields as equals, so equal objects share a hash.
        return Arrays.hashCode(new Object[] { this.name, this.ab, this.runs, this.hits, this.rbi, this.bb, this.so, this.avg });
    }

    @Override
    public String toString() {
        String ret = "";
        try {
            // Output keys follow annotation order: name, ab, runs, hits, rbi, bb, so, avg.
            ret = mapper.writeValueAsString(this);
        }
        catch (Exception e) {
            // serialization failure yields an empty string
        }

        return ret;
    }
}
