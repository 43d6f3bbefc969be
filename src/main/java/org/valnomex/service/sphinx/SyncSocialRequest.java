/*
 * Carries a user id and a last-update time in milliseconds for a social sync call. The class gives
 * a copying clone, null-safe equality over both fields, an array-based hash and a JSON toString.
 */
package org.valnomex.service.sphinx;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({
    "userId",
    "lastUpdateTimeMillis"
})
public class SyncSocialRequest {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public String userId;

    // A boxed Long, so null can stand for no time given, and equality must go through equals.
    public Long lastUpdateTimeMillis;

    public SyncSocialRequest() {
    }

    // Both copied values are immutable types, so the clone shares no changeable state with the
    // original.
    private SyncSocialRequest(SyncSocialRequest other) {
        this.userId = other.userId;
        this.lastUpdateTimeMillis = other.lastUpdateTimeMillis;
    }

    @Override
    public Object clone() {
        return new SyncSocialRequest(this);
    }

    public String getUserId() {
        return userId;
    }

    public Long getLastUpdateTimeMillis() {
        return lastUpdateTimeMillis;
    }

    @Override
    public boolean equals(Object o) {
        boolean result;

        result = this == o;

        if (!result && o != null) {
            if (o instanceof SyncSocialRequest) {
                SyncSocialRequest n = (SyncSocialRequest)o;
                // Both userId and the time must match, with two nulls counting as a match.
                // Long.equals is used because == compares Long references and can fail for equal
                // values outside the cached range.
                result = this == n
                    || (!((this.userId == null && n.userId != null) || (this.userId != null && n.userId == null) || (this.userId != null && !this.userId.equals(n.userId)))
                    && !((this.lastUpdateTimeMillis == null && n.lastUpdateTimeMillis != null) || (this.lastUpdateTimeMillis != null && n.lastUpdateTimeMillis == null) || (this.lastUpdateTimeMillis != null && !this.lastUpdateTimeMillis.equals(n.lastUpdateTimeMillis))));
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        // For userId "a" and a null time the hash is 31*(31*1+97)+0 = 3968.
        return Arrays.hashCode(new Object[] {
            this.userId,
            this.lastUpdateTimeMillis
        });
    }

    @Override
    public String toString() {
        String s = "";

        try {
            // Exceptions are dropped, so a failed write returns the empty string.
            s = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }

        return s;
    }
}
