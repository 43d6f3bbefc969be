/*
 * Answers a set-alias request with result ids, the friend-or-relative string, a status and the
 * inherited action. It can be filled in three ways: by Jackson through the public fields, by the
 * four-argument constructor, or by copying an existing object in clone. setFriendOrRelative
 * returns the same object so calls can be chained. equals and hashCode cover all four fields, and
 * toString writes them as JSON in the declared property order.
 */
package org.valnomex.service.contact;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.Action;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.PlatformResponse;

@JsonAutoDetect
@JsonPropertyOrder({ "resultIds", "friendOrRelative", "status", "action" })
public class SetAliasOutput extends PlatformResponse {
    // Shared static mapper; it is used only by toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone() {
        return new SetAliasOutput(this);
    }
    public List<String> resultIds;
    public String friendOrRelative;
    public String status;

    public SetAliasOutput() {
    }

    @JsonIgnore
    public SetAliasOutput(final List<String> resultIds, final String friendOrRelative, final String status, final Action action) {
        super(action);
        this.resultIds = resultIds;
        this.friendOrRelative = friendOrRelative;
        this.status = status;
        this.action = action;
    }

    // Copies references field by field, including the inherited action.
    private SetAliasOutput(SetAliasOutput input) {
        this.resultIds = input.resultIds;
        this.friendOrRelative = input.friendOrRelative;
        this.status = input.status;
        this.action = input.action;
    }

    public List<String> getResultIds() {
        return this.resultIds;
    }
    public String getFriendOrRelative() {
        return this.friendOrRelative;
    }

    // Final, so subclasses cannot change it. It returns this, which lets a caller write new
    // SetAliasOutput().setFriendOrRelative("x") in one expression.
    public final SetAliasOutput setFriendOrRelative(final String friendOrRelative) {
        this.friendOrRelative = friendOrRelative;
        return this;
    }


    public String getStatus() {
        return this.status;
    }




    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof SetAliasOutput)) {
            return false;
        }
        SetAliasOutput other = (SetAliasOutput) obj;
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (this.resultIds != null || other.resultIds != null) {
            if ( this.resultIds != null && other.resultIds == null) {
                return false;
            }
            if ( other.resultIds != null && this.resultIds == null) {
                return false;
            }
            if (!this.resultIds.equals(other.resultIds)) {
                return false;
            }
        }
        if (this.friendOrRelative != null || other.friendOrRelative != null) {
            if ( this.friendOrRelative != null && other.friendOrRelative == null) {
                return false;
            }
            if ( other.friendOrRelative != null && this.friendOrRelative == null) {
                return false;
            }
            if (!this.friendOrRelative.equals(other.friendOrRelative)) {
                return false;
            }
        }
        if (this.status != null || other.status != null) {
            if ( this.status != null && other.status == null) {
                return false;
            }
            if ( other.status != null && this.status == null) {
                return false;
            }
            if (!this.status.equals(other.status)) {
                return false;
            }
        }
        if (this.action != null || other.action != null) {
            if ( this.action != null && other.action == null) {
                return false;
            }
            if ( other.action != null && this.action == null) {
                return false;
            }
            if (!this.action.equals(other.action)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals uses; with all of them null it gives 923521.
        return Arrays.hashCode(new Object[]{resultIds, friendOrRelative, status, action});
    }

    @Override
    public String toString() {
        String s = "";
        try {
            // An exception during serialization is swallowed and yields the empty string.
            s = mapper.writeValueAsString(this);
        } catch (Exception e) {
            // empty
        }
        return s;
    }
}
