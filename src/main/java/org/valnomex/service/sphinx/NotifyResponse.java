/*
 * Wraps the outcome of a notify call as a result string plus the inherited action. The class gives
 * a shallow clone, equality and hashing over those two fields, and a JSON toString with result
 * written first.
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
public class NotifyResponse extends PlatformResponse {

    // One static mapper is shared by every instance for toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public String result;

    public NotifyResponse() {
    }

    // Only references are copied, so the clone and the original point at the same result and
    // action values.
    private NotifyResponse(NotifyResponse other) {
        this.result = other.result;
        this.action = other.action;
    }

    @Override
    public Object clone() {
        return new NotifyResponse(this);
    }

    public String getResult() {
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // This local shadows the result field, so the field must be read as this.result below.
        boolean result;

        result = this == o;

        if (!result && o != null) {
            if (o instanceof NotifyResponse) {
                NotifyResponse n = (NotifyResponse)o;
                // Equal only when both result and action match, with two nulls treated as a match
                // and a null against a value as a mismatch. Subclass instances pass the instanceof
                // check.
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
        // For result "a" and a null action the hash is 31*(31*1+97)+0 = 3968.
        return Arrays.hashCode(new Object[] {
            this.result,
            this.action
        });
    }

    @Override
    public String toString() {
        String s = "";

        try {
            // Exceptions are swallowed, so a failed write returns the empty string.
            s = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }

        return s;
    }
}
