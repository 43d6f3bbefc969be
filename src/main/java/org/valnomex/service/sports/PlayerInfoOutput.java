/*
 * Carries the result of a player information request as a platform response: offshootUrl,
 * unsupportedMessage and the action field inherited from PlatformResponse. Equality, hashing and
 * copying cover these three fields together. toString writes the object as JSON through a lenient
 * mapper shared by the class.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.PlatformResponse;

/**
 * Define PlayerInfoOutput data structure
 */
@JsonAutoDetect
@JsonPropertyOrder({"offshootUrl", "unsupportedMessage", "action"})
public class PlayerInfoOutput extends PlatformResponse {
    // Created once per class and shared by every toString call.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public String offshootUrl;
    public String unsupportedMessage;

    @Override
    public Object clone() {
        // Shallow copy that also carries over the inherited action value.
        return new PlayerInfoOutput(this);
    }

    public PlayerInfoOutput() {
    }

    private PlayerInfoOutput(PlayerInfoOutput value) {
        offshootUrl = value.offshootUrl;
        unsupportedMessage = value.unsupportedMessage;
        // action is declared in PlatformResponse; copying it here keeps the clone equal to its
        // source under equals.
        action = value.action;
    }

    public String getOffshootUrl() { return offshootUrl; }

    public String getUnsupportedMessage() { return unsupportedMessage; }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || !(obj instanceof PlayerInfoOutput)) {
             return false;
        }

        return fieldsEqual((PlayerInfoOutput) obj);
    }

    // Public and final, so callers can compare two instances directly and subclasses cannot
    // override the rule; two nulls count as equal and a single null as unequal.
    public final boolean fieldsEqual(PlayerInfoOutput obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
             return false;
        }

        if (this.offshootUrl != null || obj.offshootUrl != null) {
            if (this.offshootUrl != null && obj.offshootUrl == null) {
                return false;
            }

            if (obj.offshootUrl != null && this.offshootUrl == null) {
                return false;
            }

            if (!this.offshootUrl.equals(obj.offshootUrl)) {
                return false;
            }
        }

        if (this.unsupportedMessage != null || obj.unsupportedMessage != null) {
            if (this.unsupportedMessage != null && obj.unsupportedMessage == null) {
                return false;
            }

            if (obj.unsupportedMessage != null && this.unsupportedMessage == null) {
                return false;
            }

            if (!this.unsupportedMessage.equals(obj.unsupportedMessage)) {
                return false;
            }
        }

        // Includes the inherited action, so two outputs with the same strings but different
        // actions are unequal.
        if (this.action != null || obj.action != null) {
            if (this.action != null && obj.action == null) {
                return false;
            }
            
            if (obj.action != null && this.action == null) {
                return false;
            }

            if (!this.action.equals(obj.action)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that fieldsEqual compares, in the same order.
        return Arrays.hashCode(new Object[] {
            this.offshootUrl, this.unsupportedMessage, this.action
        });
    }

    /**
     * @return String representation of this object
     */
    @Override
    public String toString() {
        try {
            // Any exception while serializing yields an empty string instead of being thrown.
            return mapper.writeValueAsString(this);
        } catch (Exception e) {
            return "";
        }
    }
}
