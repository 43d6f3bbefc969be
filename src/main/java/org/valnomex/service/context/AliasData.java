/*
 * Records an alias as a name, a value and a contact key, with optional GPS and audit data, mapped
 * to JSON in that field order. equals casts its argument and then hands the work to fieldsEqual.
 * fieldsEqual also takes a typed argument directly and handles null itself. It delegates the
 * nested parts to GpsData.equalFields and AuditData.fieldsEqual. The three-argument constructor
 * leaves both nested parts null. clone shares the nested objects with its source.
 */
package org.valnomex.service.context;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.GpsData;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({ "alias_name", "value", "contactKey", "gpsData", "auditData" })
public class AliasData {
    // Shared by every instance; only toString calls it.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone() {
        return new AliasData(this);
    }
    // The underscore stays in the JSON key as "alias_name", because both the public field and
    // getAlias_name produce that name.
    public String alias_name;
    public String value;
    public String contactKey;
    public GpsData gpsData;
    public AuditData auditData;

    public AliasData() {
    }

    @JsonIgnore
    public AliasData(final String alias_name, final String value, final String contactKey) {
        this.alias_name = alias_name;
        this.value = value;
        this.contactKey = contactKey;
        this.gpsData = null;
        this.auditData = null;
    }

    // Copies references only, so the copy and the source share the same GpsData and AuditData
    // objects.
    private AliasData(AliasData input) {
        this.alias_name = input.alias_name;
        this.value = input.value;
        this.contactKey = input.contactKey;
        this.gpsData = input.gpsData;
        this.auditData = input.auditData;
    }

    public String getAlias_name() {
        return this.alias_name;
    }
    public String getValue() {
        return this.value;
    }
    public String getContactKey() {
        return this.contactKey;
    }
    public GpsData getGpsData() {
        return this.gpsData;
    }
    public AuditData getAuditData() {
        return this.auditData;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AliasData)) {
            return false;
        }
        AliasData other = (AliasData) obj;
        return fieldsEqual(other);
    }

    // Final and public, so a caller that already holds an AliasData can skip the type check and
    // call this directly. A null argument gives false. Fields are checked in order alias_name,
    // value, contactKey, gpsData, auditData, and the first mismatch ends the check.
    public final boolean fieldsEqual(final AliasData other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (this.alias_name != null || other.alias_name != null) {
            if ( this.alias_name != null && other.alias_name == null) {
                return false;
            }
            if ( other.alias_name != null && this.alias_name == null) {
                return false;
            }
            if (!this.alias_name.equals(other.alias_name)) {
                return false;
            }
        }
        if (this.value != null || other.value != null) {
            if ( this.value != null && other.value == null) {
                return false;
            }
            if ( other.value != null && this.value == null) {
                return false;
            }
            if (!this.value.equals(other.value)) {
                return false;
            }
        }
        if (this.contactKey != null || other.contactKey != null) {
            if ( this.contactKey != null && other.contactKey == null) {
                return false;
            }
            if ( other.contactKey != null && this.contactKey == null) {
                return false;
            }
            if (!this.contactKey.equals(other.contactKey)) {
                return false;
            }
        }
        if (this.gpsData != null || other.gpsData != null) {
            if ( this.gpsData != null && other.gpsData == null) {
                return false;
            }
            if ( other.gpsData != null && this.gpsData == null) {
                return false;
            }
            // Both sides are known to be non-null at this point, so the call to equalFields cannot
            // be made on a null receiver.
            if (!this.gpsData.equalFields(other.gpsData)) {
                return false;
            }
        }
        if (this.auditData != null || other.auditData != null) {
            if ( this.auditData != null && other.auditData == null) {
                return false;
            }
            if ( other.auditData != null && this.auditData == null) {
                return false;
            }
            // Compares the nested audit data through its own null-aware field check rather than
            // AuditData.equals.
            if (!this.auditData.fieldsEqual(other.auditData)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // All five fields are hashed; with every field null the result is 28629151.
        return Arrays.hashCode(new Object[]{alias_name, value, contactKey, gpsData, auditData});
    }

    @Override
    public String toString() {
        String s = "";
        try {
            // Serialization failures are swallowed and return the empty string.
            s = mapper.writeValueAsString(this);
        } catch (Exception e) {
            // empty
        }
        return s;
    }
}
