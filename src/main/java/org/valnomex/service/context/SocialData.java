/*
 * Holds a contact's name, a social-network user id and an AuditData record as a value object that
 * Jackson maps through its public fields. Jackson builds instances through the no-argument
 * constructor and fills the fields directly, and the declared property order fixes the JSON key
 * order produced by toString. equals, hashCode and clone all work over the same three fields.
 * auditData is compared through its own fieldsEqual method rather than equals.
 */
package org.valnomex.service.context;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({"name", "fbUserId", "auditData"})
public class SocialData {
    // One mapper shared by every instance; toString is its only user here.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public String name;

    public String fbUserId;

    public AuditData auditData;

    @Override
    public Object clone() {
        return new SocialData(this);
    }

    public SocialData() {
    }

    // Constructor for code callers; the annotation keeps Jackson from using it as a creator, so
    // deserialization goes through the no-argument constructor. Audit data always starts null
    // here.
    @JsonIgnore
    public SocialData(String name, String fbUserId) {
        this.name = name;
        this.fbUserId = fbUserId;
        this.auditData = null;
    }

    private SocialData(SocialData socialData) {
        this.name = socialData.name;
        this.fbUserId = socialData.fbUserId;
        this.auditData = socialData.auditData;
    }

    /**
     * Get the name of this contact
     */
    public String getName() {
        return name;
    }

    /**
     * Get the Facebook userId of this user
     */
    public String getFbUserId() {
        return fbUserId;
    }

    public AuditData getAuditData() {
        return auditData;
    }
     
    @Override
    public boolean equals(Object o) {
        if (this == o)
                return true;

        if (o == null)
                return false;

        if (!(o instanceof SocialData))
                return false;

        SocialData other = (SocialData) o;

        if (this == other)
                return true;

        if (other == null)
                return false;

        // Each field uses the same rule: both null counts as equal, exactly one null means
        // unequal, otherwise the values are compared. For example, name "Ann" against null returns
        // false at the first inner check, while null against null skips the block.
        if ((name != null) || (other.name != null)) {
                if (name != null && other.name == null)
                        return false;
                if (other.name != null && name == null)
                        return false;
                if (!name.equals(other.name))
                        return false;
        }

        if ((fbUserId != null) || (other.fbUserId != null)) {
                if (fbUserId != null && other.fbUserId == null)
                        return false;
                if (other.fbUserId != null && fbUserId == null)
                        return false;
                if (!fbUserId.equals(other.fbUserId))
                        return false;
        }

        if ((auditData != null) || (other.auditData != null)) {
                if (auditData != null && other.auditData == null)
                        return false;
                if (other.auditData != null && auditData == null)
                        return false;
                if (!auditData.fieldsEqual(other.auditData))
                        return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1 and folds each element as 31*h plus its hash, counting null
        // as 0, so an instance with all three fields null hashes to 29791.
        Object[] fields = { name, fbUserId, auditData };
        return Arrays.hashCode(fields);
    }

    @Override
    public String toString() {
        String out = "";
        // A serialization failure is swallowed, so callers get an empty string rather than an
        // exception.
        try {
            out = mapper.writeValueAsString(this);
        } catch (Exception e) {
            // Just ignore this and set the output to a blank string
        }
        return out;
    }

}
