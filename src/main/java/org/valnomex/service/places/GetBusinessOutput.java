/*
 * Carries one business result on top of the platform response fields, and also copies and compares
 * the inherited action. equals lets two nulls match, passes the business comparison to
 * equalsFields and compares action with equals. hashCode mixes the same two values, and toString
 * renders the object as JSON through a shared mapper.
 */
package org.valnomex.service.places;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class GetBusinessOutput extends PlatformResponse {
    @Override
    public Object clone() {
        // The copy is shallow: the clone holds the same business reference as this object, and it
        // is typed as Object, so callers must cast it.
        return new GetBusinessOutput(this);
    }

    public GetBusinessOutput() {
    }

    private GetBusinessOutput(GetBusinessOutput otherObj) {
        this.business = otherObj.business;
        this.action = otherObj.action;
    }

    public PlacesBusiness getBusiness() {
        return business;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (!(obj instanceof GetBusinessOutput)) {
            return false;
        }

        GetBusinessOutput otherObj = (GetBusinessOutput) obj;
        if (this == otherObj) {
            return true;
        } else if (otherObj == null) {
            return false;
        }

        // A field passes when both sides are null and fails when exactly one is null. Otherwise it
        // goes to its own comparison, which is only ever called with a non-null argument.
        if (this.business != null || otherObj.business != null) {
            if (this.business != null && otherObj.business == null) {
                return false;
            } else if (otherObj.business != null && this.business == null) {
                return false;
            } else if (!this.business.equalsFields(otherObj.business)) {
                return false;
            }
        }
        if (this.action != null || otherObj.action != null) {
            if (this.action != null && otherObj.action == null) {
                return false;
            } else if (otherObj.action != null && this.action == null) {
                return false;
            } else if (!this.action.equals(otherObj.action)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts from 1 and computes 31 * h plus each element's hash, with a null
        // counting as 0. With both fields null the hash is 31 * (31 * 1 + 0) + 0 = 961.
        return Arrays.hashCode(new Object[] { this.business, this.action });
    }

    @Override
    public String toString() {
        String output = "";
        try {
            // Any serialization exception is dropped, and the empty string is returned instead.
            output = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }
        return output;
    }

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public PlacesBusiness business;
}
