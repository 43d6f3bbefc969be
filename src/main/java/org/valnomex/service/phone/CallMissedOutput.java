/*
 * A response object whose only copied, compared and hashed state is the action field inherited
 * from PlatformResponse; it renders itself as JSON through one lenient mapper shared by all
 * instances.
 */
package org.valnomex.service.phone;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({"action"})
public class CallMissedOutput extends PlatformResponse {
    // Shared by every instance, taken from JsonMappers.LENIENT and used only by toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    // Returns a new instance through the private copy constructor rather than Object.clone, so
    // only action is carried over, and it is shared by reference rather than deep-copied.
    @Override
    public Object clone() {
        return new CallMissedOutput(this);
    }

    public CallMissedOutput() {
    }

    private CallMissedOutput(CallMissedOutput o) {
        this.action = o.action;
    }

    // Two instances are equal when both actions are null, or both are non-null and Action.equals
    // agrees. The null checks run first, so this.action is never null by the time equals is called
    // on it.
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof CallMissedOutput)) {
            return false;
        }
        CallMissedOutput other = (CallMissedOutput) o;
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (this.action == null && other.action == null) {
            return true;
        }
        if (this.action != null && other.action == null) {
            return false;
        }
        if (other.action != null && this.action == null) {
            return false;
        }
        if (!this.action.equals(other.action)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.action});
    }

    // The JSON lists action first, as @JsonPropertyOrder requires; a serialization failure returns
    // an empty string.
    @Override
    public String toString() {
        try {
            return mapper.writeValueAsString(this);
        } catch (Exception e) {
            return "";
        }
    }
}
