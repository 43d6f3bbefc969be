/*
 * Holds the result of a contact search as a list of result ids, a status string and the action
 * field inherited from PlatformResponse, and turns it into JSON for toString. Jackson fills and
 * writes the public fields, and the property order puts resultIds first and action last. clone,
 * equals and hashCode all cover the same three fields, so a clone compares equal to its source.
 */
package org.valnomex.service.contact;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.PlatformResponse;

@JsonAutoDetect
@JsonPropertyOrder({ "resultIds", "status", "action" })
public class FindContactOutput extends PlatformResponse {
    // Built once per class and shared by all instances; toString is its only user here.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone() {
        return new FindContactOutput(this);
    }
    public List<String> resultIds;
    public String status;

    public FindContactOutput() {
    }


    private FindContactOutput(FindContactOutput input) {
        this.resultIds = input.resultIds;
        this.status = input.status;
        this.action = input.action;
    }

    public List<String> getResultIds() {
        return this.resultIds;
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
        if (!(obj instanceof FindContactOutput)) {
            return false;
        }
        FindContactOutput other = (FindContactOutput) obj;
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
        // Uses the same fields as equals, so equal objects hash alike; with all three null the
        // result is 31*(31*(31*1))=29791.
        return Arrays.hashCode(new Object[]{resultIds, status, action});
    }

    @Override
    public String toString() {
        // If serialization throws, the exception is dropped and the initial empty string is
        // returned, so toString itself never throws.
        String s = "";
        try {
            s = mapper.writeValueAsString(this);
        } catch (Exception e) {
            // empty
        }
        return s;
    }
}
