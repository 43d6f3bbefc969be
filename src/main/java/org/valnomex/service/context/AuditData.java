/*
 * Stores two Long timestamps, created and modified, for JSON mapping. equals first checks the type
 * and then delegates to the public fieldsEqual, which other classes also call to compare nested
 * audit data. hashCode uses the same two fields, and clone copies both values.
 */
package org.valnomex.service.context;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({ "createdAt", "modifiedAt" })
public class AuditData {
    // Static and shared; toString is its only user.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone() {
        return new AuditData(this);
    }
    // Boxed Long, so an unset value stays null rather than becoming 0.
    public Long createdAt;
    public Long modifiedAt;

    public AuditData() {
    }


    private AuditData(AuditData input) {
        this.createdAt = input.createdAt;
        this.modifiedAt = input.modifiedAt;
    }

    public Long getCreatedAt() {
        return this.createdAt;
    }
    public Long getModifiedAt() {
        return this.modifiedAt;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AuditData)) {
            return false;
        }
        AuditData other = (AuditData) obj;
        return fieldsEqual(other);
    }

    // Long.equals compares values, so two separate Long objects both holding 5 match even where ==
    // on the references would not. A null on one side only fails, and null on both sides matches.
    public final boolean fieldsEqual(final AuditData other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (this.createdAt != null || other.createdAt != null) {
            if ( this.createdAt != null && other.createdAt == null) {
                return false;
            }
            if ( other.createdAt != null && this.createdAt == null) {
                return false;
            }
            if (!this.createdAt.equals(other.createdAt)) {
                return false;
            }
        }
        if (this.modifiedAt != null || other.modifiedAt != null) {
            if ( this.modifiedAt != null && other.modifiedAt == null) {
                return false;
            }
            if ( other.modifiedAt != null && this.modifiedAt == null) {
                return false;
            }
            if (!this.modifiedAt.equals(other.modifiedAt)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as fieldsEqual; with both null the hash is 961.
        return Arrays.hashCode(new Object[]{createdAt, modifiedAt});
    }

    @Override
    public String toString() {
        String s = "";
        try {
            // Any exception while writing is ignored, and the empty string is returned.
            s = mapper.writeValueAsString(this);
        } catch (Exception e) {
            // empty
        }
        return s;
    }
}
