/*
 * Carries a single StatusCode as the result of the context set methods, serialized under the key
 * status. It has only a no-argument constructor, so status is set through the public field or by
 * the mapper. clone shares the StatusCode reference, equals uses StatusCode.equals, and toString
 * renders JSON through the shared lenient mapper.
 */
package org.valnomex.service.context;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.StatusCode;

/**
 * Response POJO for Context methods
 */
@JsonAutoDetect
@JsonPropertyOrder("status")
public class SetResponse {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public StatusCode status;

    /**
     * The copy holds the same StatusCode object as the original.
     */
    @Override
    public Object clone() {
        return new SetResponse(this);
    }

    public SetResponse() {
    }

    private SetResponse(final SetResponse other) {
        this.status = other.status;
    }

    public StatusCode getStatus() {
        return status;
    }

    /**
     * Two null statuses are equal, a null against a value is not, and two values are compared with
     * StatusCode.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof SetResponse)) {
            return false;
        }
        SetResponse other = (SetResponse) obj;
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (this.status != null || other.status != null) {
            if (this.status != null && other.status == null) {
                return false;
            }
            if (other.status != null && this.status == null) {
                return false;
            }
            if (!this.status.equals(other.status)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Hashes the single field with Arrays.hashCode, which gives a fixed value when status is null.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{status});
    }

    /**
     * A serialization failure yields an empty string, not an exception.
     */
    @Override
    public String toString() {
        String json = "";
        try {
            json = mapper.writeValueAsString(this);
        }catch (Exception e) {
            // do nothing
        }
        return json;
    }

}
