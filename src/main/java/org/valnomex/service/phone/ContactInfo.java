/*
 * Describes one contact entry: a display name, a nullable Boolean alias flag and a list of contact
 * ids. Fields are public and mapped by Jackson in the order name, isAlias, contactids. clone
 * produces a shallow copy, and equals, hashCode and toString all cover those three fields.
 */
package org.valnomex.service.phone;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({"name", "isAlias", "contactids"})
public class ContactInfo {
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    // Can hold several ids for one name; compared with List.equals, so order counts.
    public List<String> contactids;
    // Boxed, so it has three states, null, TRUE and FALSE, and equals treats null as different
    // from FALSE.
    public Boolean isAlias;
    public String name;

    // The copy shares the contactids list with the original.
    @Override
    public Object clone() {
        return new ContactInfo(this);
    }

    public ContactInfo() {
    }

    private ContactInfo(ContactInfo o) {
        this.name = o.name;
        this.isAlias = o.isAlias;
        this.contactids = o.contactids;
    }

    public String getName() {
        return this.name;
    }

    public Boolean getIsAlias() {
        return this.isAlias;
    }

    public List<String> getContactids() {
        return this.contactids;
    }

    // Checks name, then isAlias, then contactids. A field that is null on both sides is skipped,
    // and one that is null on only one side fails. Example: with name "Ann" on both, isAlias TRUE
    // against null returns false before contactids is examined.
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof ContactInfo)) {
            return false;
        }
        ContactInfo other = (ContactInfo) o;
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (this.name != null || other.name != null) {
            if (this.name != null && other.name == null) {
                return false;
            }
            if (other.name != null && this.name == null) {
                return false;
            }
            if (!this.name.equals(other.name)) {
                return false;
            }
        }
        if (this.isAlias != null || other.isAlias != null) {
            if (this.isAlias != null && other.isAlias == null) {
                return false;
            }
            if (other.isAlias != null && this.isAlias == null) {
                return false;
            }
            if (!this.isAlias.equals(other.isAlias)) {
                return false;
            }
        }
        if (this.contactids != null || other.contactids != null) {
            if (this.contactids != null && other.contactids == null) {
                return false;
            }
            if (other.contactids != null && this.contactids == null) {
                return false;
            }
            if (!this.contactids.equals(other.contactids)) {
                return false;
            }
        }
        return true;
    }

    // Uses the same three fields as equals, so equal entries hash alike; null fields add 0.
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.name, this.isAlias, this.contactids});
    }

    // Returns an empty string when serialization fails.
    @Override
    public String toString() {
        try {
            return mapper.writeValueAsString(this);
        } catch (Exception e) {
            return "";
        }
    }
}
