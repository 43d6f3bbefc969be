/*
 * Holds a username and an AuditData record, serialized by Jackson through the public fields.
 * equals delegates to a public final fieldsEqual, and hashCode covers the same two fields.
 */
package org.valnomex.service.context;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class UserData {
    /**
     * A default-configured Jackson mapper created for this class, separate from the shared
     * JsonMappers instance the other context classes use.
     */
    private static final ObjectMapper mapper = new ObjectMapper();

    public AuditData auditData;

    public String username;

    public String getUsername() {
        return username;
    }

    public AuditData getAuditData() {
        return auditData;
    }
     
    @Override
    public boolean equals(Object o) {
        return o != null && o instanceof UserData && fieldsEqual((UserData) o);
    }

    public final boolean fieldsEqual(UserData other) {
        // For each field, the first test requires both values to be null or both non-null. The
        // second test then either accepts two nulls or, through short-circuiting, calls equals or
        // fieldsEqual only when both values are non-null. For example, username "u" against null
        // fails the first test before equals could be called.
        return other != null && (((username != null && other.username != null) || (username == null && other.username == null)) && (username == null && other.username == null || username.equals(other.username)) && ((auditData != null && other.auditData != null) || (auditData == null && other.auditData == null)) && (auditData == null && other.auditData == null || auditData.fieldsEqual(other.auditData)));
    }

    @Override
    public String toString() {
        String out = "";
        try {
            // Any serialization failure leaves the empty string as the result.
            out = mapper.writeValueAsString(this);
        } catch (Exception e) { /*ignore it */}
        return out;
    }

    @Override
    public int hashCode() {
        Object[] fields = { username, auditData };
        return Arrays.hashCode(fields);
    }

}
