/*
 * Wraps a single nullable list of Batter entries for JSON mapping. clone, equals and hashCode all
 * work through that one list reference, and toString serializes it under the key "batters".
 */
package org.valnomex.service.sports;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({"batters"})
public class BaseballScore {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone() {
        return new BaseballScore(this);
    }

    
    public BaseballScore() {
    }

    
    private BaseballScore(final BaseballScore copy) {
        // clone shares the list itself, not a copy, so adding or removing batters through either
        // object shows up in both.
        this.batters = copy.batters;
    }

    
    public List<Batter> batters;

    
    public List<Batter> getBatters() {
        return this.batters;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (! (obj instanceof BaseballScore)) {
            return false;
        }
        BaseballScore rhs = (BaseballScore) obj;
        if (this == rhs) {
            return true;
        }
        if (rhs == null) {
            return false;
        }
        boolean ret = true;
        // List.equals compares size and then each element in order with its own equals. The same
        // batters in a different order are unequal.
        ret = ret && (this.batters == null && rhs.batters == null || (this.batters != null && rhs.batters != null && this.batters.equals(rhs.batters)));
        return ret;
    }

    @Override
    public int hashCode() {
        // The hash comes from List.hashCode, so mutating the list after storing this object in a
        // hash-based collection changes its hash.
        return Arrays.hashCode(new Object[] { this.batters });
    }

    @Override
    public String toString() {
        String ret = "";
        try {
            ret = mapper.writeValueAsString(this);
        }
        catch (Exception e) {
            // serialization failure yields an empty string
        }

        return ret;
    }
}
