/*
 * Carries a result string and the action field inherited from PlatformResponse. clone copies both
 * fields, equals compares them, hashCode hashes them and toString writes them as JSON in that
 * order. Two nulls count as equal, and a null against a value counts as different.
 */
package org.valnomex.service.sphinx;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Fixes the JSON output so result comes before the inherited action.
 */
@JsonAutoDetect
@JsonPropertyOrder({
    "result",
    "action"
})
public class NotifyAudioResponse extends PlatformResponse {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public String result;

    public NotifyAudioResponse() {
    }

    // Copies the field references, so the clone shares the same result and action objects as the
    // original.
    private NotifyAudioResponse(NotifyAudioResponse other) {
        this.result = other.result;
        this.action = other.action;
    }

    @Override
    public Object clone() {
        return new NotifyAudioResponse(this);
    }

    public String getResult() {
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // This local boolean shadows the result field, which is why the comparison below reads the
        // field as this.result.
        boolean result;

        result = this == o;

        if (!result && o != null) {
            if (o instanceof NotifyAudioResponse) {
                NotifyAudioResponse n = (NotifyAudioResponse)o;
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
        // With both fields null the hash is 31*(31*1+0)+0 = 961.
        return Arrays.hashCode(new Object[] {
            this.result,
            this.action
        });
    }

    @Override
    public String toString() {
        String s = "";

        try {
            // Any serialization exception is discarded, which leaves the empty string.
            s = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }

        return s;
    }
}
