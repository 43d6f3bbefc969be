/*
 * Holds the outcome of a contact sync as a result string plus the action inherited from
 * PlatformResponse. The class gives a shallow clone, null-safe equality and hashing over both
 * fields, and a JSON toString that writes result before action.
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
public class SyncContactResponse extends PlatformResponse {

    // Shared by all instances, so toString reuses one mapper.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public String result;

    public SyncContactResponse() {
    }

    // Copies references only, so the clone shares result and action with the original.
    private SyncContactResponse(SyncContactResponse other) {
        this.result = other.result;
        this.action = other.action;
    }

    @Override
    public Object clone() {
        return new SyncContactResponse(this);
    }

    public String getResult() {
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // This local boolean hides the result field, which is why the field is read through
        // this.result.
        boolean result;

        result = this == o;

        if (!result && o != null) {
            if (o instanceof SyncContactResponse) {
                SyncContactResponse n = (SyncContactResponse)o;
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
        // With both fields null the hash is 961, that is 31*(31*1+0)+0.
        return Arrays.hashCode(new Object[] {
            this.result,
            this.action
        });
    }

    @Override
    public String toString() {
        String s = "";

        try {
            // A failed write is ignored, and the method returns the empty string.
            s = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }

        return s;
    }
}
