/*
 * Wraps a single nullable business id string as a JSON-mapped request value, with copy, equality,
 * hashing and JSON-text rendering.
 */
package org.valnomex.service.places;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class GetBusinessInput
{
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    public String businessId;

    @Override
    public Object clone() {
        return new GetBusinessInput(this);
    }

    public GetBusinessInput() {
    }

    private GetBusinessInput(GetBusinessInput that) {
        // Only the reference is copied, but String is immutable, so the copy cannot be changed
        // through the original.
        this.businessId = that.businessId;
    }

    public String getBusinessId() {
        return this.businessId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof GetBusinessInput) {
            GetBusinessInput that = ((GetBusinessInput) obj);
            if (this == that) {
                return true;
            } else if (that == null) {
                return false;
            } else if (this.businessId == null && that.businessId == null) {
            } else if ((this.businessId!= null && that.businessId == null)||(that.businessId!= null && this.businessId == null)||(!this.businessId.equals(that.businessId))) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // With one element the hash is 31 plus the id's hash, so a null id hashes to 31.
        return Arrays.hashCode(new Object[] {
            this.businessId
        });
    }

    @Override
    public String toString() {
        String result = "";
        try {
            // If writing throws, the exception is discarded and the empty string set above is
            // returned.
            result = mapper.writeValueAsString(this);
        } catch (Exception ex) {
        }
        return result;
    }
}
