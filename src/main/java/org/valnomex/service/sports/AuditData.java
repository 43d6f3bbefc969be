/*
 * A mutable value object with two nullable Long fields, each exposed both as a public field and
 * through a getter. It can be copied through clone, compared field by field in equals and
 * hashCode, and rendered as JSON text by toString. The JSON goes through one shared lenient
 * mapper.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class AuditData {

    /**
     * The mapper is static, so every instance shares it; only toString uses it.
     */
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone() {
        // clone does not call super.clone, so it never throws CloneNotSupportedException. The copy
        // holds the same Long references, which is harmless because Long is immutable.
        return new AuditData(this);
    }

    
    public AuditData() {
    }

    
    private AuditData(final AuditData copy) {
        this.createdAt = copy.createdAt;
        this.modifiedAt = copy.modifiedAt;
    }

    
    public Long createdAt;

    
    public Long getCreatedAt() {
        return this.createdAt;
    }

    
    public Long modifiedAt;

    
    public Long getModifiedAt() {
        return this.modifiedAt;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (! (obj instanceof AuditData)) {
            return false;
        }
        final AuditData rhs = (AuditData) obj;
        if (this == rhs) {
            return true;
        }
        if (rhs == null) {
            return false;
        }
        boolean ret = true;
        // Two nulls count as equal, and null against a value counts as different. For example,
        // createdAt null on both sides passes, but null against 5L fails.
        ret = ret && (this.createdAt == null && rhs.createdAt == null || (this.createdAt != null && rhs.createdAt != null && this.createdAt.equals(rhs.createdAt)));
        ret = ret && (this.modifiedAt == null && rhs.modifiedAt == null || (this.modifiedAt != null && rhs.modifiedAt != null && this.modifiedAt.equals(rhs.modifiedAt)));
        return ret;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode treats a null element as 0, so hashing stays consistent with the
        // null-equals-null rule in equals.
        return Arrays.hashCode(new Object[] { this.createdAt, this.modifiedAt });
    }

    @Override
    public String toString() {
        String ret = "";
        try {
            ret = mapper.writeValueAsString(this);
        }
        catch (Exception e) {
            // serialization failure yields an empty string
        }

        return ret;
    }
}
