/*
 * Wraps a list of AuthTokenData, which SetAuthTokenDataParams carries as its input, serialized
 * under the key authTokenData. clone and the list constructor share the list instead of copying
 * it. equals and hashCode defer to the list's own equality and hash, and toString renders JSON
 * through the shared lenient mapper.
 */
package org.valnomex.service.context;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder("authTokenData")
public class SetAuthTokenDataInput {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public List<AuthTokenData> authTokenData;

    /**
     * The copy points to the same list, so adding or removing tokens through one instance changes
     * the other.
     */
    @Override
    public Object clone() {
        return new SetAuthTokenDataInput(this);
    }

    public SetAuthTokenDataInput() {
    }

    /**
     * Keeps the caller's list as given, so later changes the caller makes to that list show here
     * too.
     */
    @JsonIgnore
    public SetAuthTokenDataInput(List<AuthTokenData> authTokenData) {
        this.authTokenData = authTokenData;
    }

    private SetAuthTokenDataInput(final SetAuthTokenDataInput other) {
        this.authTokenData = other.authTokenData;
    }

    public List<AuthTokenData> getAuthTokenData() {
        return authTokenData;
    }

    /**
     * Two null lists are equal, a null list against a list is not, and two lists are compared with
     * List.equals, which requires the same elements in the same order. Example: [a, b] does not
     * equal [b, a].
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof SetAuthTokenDataInput)) {
            return false;
        }
        SetAuthTokenDataInput other = (SetAuthTokenDataInput) obj;
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (this.authTokenData != null || other.authTokenData != null) {
            if (this.authTokenData != null && other.authTokenData == null) {
                return false;
            }
            if (other.authTokenData != null && this.authTokenData == null) {
                return false;
            }
            if (!this.authTokenData.equals(other.authTokenData)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Arrays.hashCode of the one-element array hashes the list with List.hashCode, or gives a
     * fixed hash when the list is null.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{authTokenData});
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
