/*
 * Carries a phone id and a last-update time in milliseconds for a contact sync call. The class
 * gives a copying clone, null-safe equality on both fields, a matching array hash and a JSON
 * toString.
 */
package org.valnomex.service.sphinx;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({
    "phoneId",
    "lastUpdateTimeMillis"
})
public class SyncContactRequest {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public String phoneId;

    // The field is a boxed Long, so the time can be null when absent, and comparing it needs
    // equals rather than ==.
    public Long lastUpdateTimeMillis;

    public SyncContactRequest() {
    }

    // String and Long are immutable, so sharing the references leaves the clone with no mutable
    // state in common with the original.
    private SyncContactRequest(SyncContactRequest other) {
        this.phoneId = other.phoneId;
        this.lastUpdateTimeMillis = other.lastUpdateTimeMillis;
    }

    @Override
    public Object clone() {
        return new SyncContactRequest(this);
    }

    public String getPhoneId() {
        return phoneId;
    }

    public Long getLastUpdateTimeMillis() {
        return lastUpdateTimeMillis;
    }

    @Override
    public boolean equals(Object o) {
        boolean result;

        result = this == o;

        if (!result && o != null) {
            if (o instanceof SyncContactRequest) {
                SyncContactRequest n = (SyncContactRequest)o;
                // Long.equals compares values, while == on two Long objects holding the same value
                // can be false outside the small cached range. A null time equals only another
                // null time.
                result = this == n
                    || (!((this.phoneId == null && n.phoneId != null) || (this.phoneId != null && n.phoneId == null) || (this.phoneId != null && !this.phoneId.equals(n.phoneId)))
                    && !((this.lastUpdateTimeMillis == null && n.lastUpdateTimeMillis != null) || (this.lastUpdateTimeMillis != null && n.lastUpdateTimeMillis == null) || (this.lastUpdateTimeMillis != null && !this.lastUpdateTimeMillis.equals(n.lastUpdateTimeMillis))));
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        // For phoneId "a" and a null time the hash is 31*(31*1+97)+0 = 3968.
        return Arrays.hashCode(new Object[] {
            this.phoneId,
            this.lastUpdateTimeMillis
        });
    }

    @Override
    public String toString() {
        String s = "";

        try {
            // Serialization errors are swallowed, which gives the empty string.
            s = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }

        return s;
    }
}
