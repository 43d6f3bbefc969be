/*
 * Carries the request to set an alias: a contact name and a friend-or-relative string, mapped to
 * JSON with contactName written first. clone, equals and hashCode all work on these two fields, so
 * a clone equals its source. toString serializes with the shared lenient mapper.
 */
package org.valnomex.service.contact;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({ "contactName", "friendOrRelative" })
public class SetAliasInput {
    // Static and shared by every instance; only toString uses it.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone() {
        return new SetAliasInput(this);
    }
    public String contactName;
    public String friendOrRelative;

    public SetAliasInput() {
    }


    private SetAliasInput(SetAliasInput input) {
        this.contactName = input.contactName;
        this.friendOrRelative = input.friendOrRelative;
    }

    public String getContactName() {
        return this.contactName;
    }
    public String getFriendOrRelative() {
        return this.friendOrRelative;
    }




    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof SetAliasInput)) {
            return false;
        }
        SetAliasInput other = (SetAliasInput) obj;
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (this.contactName != null || other.contactName != null) {
            if ( this.contactName != null && other.contactName == null) {
                return false;
            }
            if ( other.contactName != null && this.contactName == null) {
                return false;
            }
            if (!this.contactName.equals(other.contactName)) {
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
        return true;
    }

    @Override
    public int hashCode() {
        // Same fields as equals; two nulls give 961.
        return Arrays.hashCode(new Object[]{contactName, friendOrRelative});
    }

    @Override
    public String toString() {
        String s = "";
        try {
            // On any exception the empty string set above is returned unchanged.
            s = mapper.writeValueAsString(this);
        } catch (Exception e) {
            // empty
        }
        return s;
    }
}
