/*
 * Represents the outcome of a social sync as a result string plus the inherited action. The class
 * gives a reference-copying clone, null-safe equality and hashing on both fields, and a JSON
 * toString that writes result before action.
 */
package org.valnomex.service.sphinx;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({
    "result",
    "action"
})
public class SyncSocialResponse extends PlatformResponse {

    // One static mapper is reused by every instance's toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public String result;

    public SyncSocialResponse() {
    }

    // The clone copies references, so it shares result and action with the original.
    private SyncSocialResponse(SyncSocialResponse other) {
        this.result = other.result;
        this.action = other.action;
    }

    @Override
    public Object clone() {
        return new SyncSocialResponse(this);
    }

    public String getResult() {
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // The local named result shadows the field, hence this.result in the comparison.
        boolean result;

        result = this == o;

        if (!result && o != null) {
            if (o instanceof SyncSocialResponse) {
                SyncSocialResponse n = (SyncSocialResponse)o;
                result = this == n || !(
                      ((this.result == null && n.result != null) || (this.result != null && n.result == null) || (this.result != null && !this.result.equals(n.result)))
                    || ((this.action == null && n.action != null) || (this.action != null && n.action == null) || (this.action != null && !this.action.equals(n.action)))
                );
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Two null fields hash to 961, that is 31*(31*1+0)+0.
        return Arrays.hashCode(new Object[] {
            this.result,
            this.action
        });
    }

    @Override
    public String toString() {
        String s = "";

        try {
            // Serialization errors are swallowed, which leaves the empty string.
            s = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }

        return s;
    }
}
