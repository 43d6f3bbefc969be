/*
 * Carries a Facebook id and an OAuth token as a value object that Jackson reads and writes through
 * its public fields and getters, with JSON output ordered as facebookId then facebookOauthToken.
 * Equality is null-safe field by field and agrees with hashCode. clone makes a field-for-field
 * copy, and toString renders the object through a shared lenient mapper.
 */
package org.valnomex.service.context;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect()
@JsonPropertyOrder({"facebookId","facebookOauthToken"})
public class AuthTokenData {

	@Override
	public Object clone() {
		// Builds the copy through the private copy constructor instead of Object.clone, so no
		// CloneNotSupportedException can arise; callers get an Object and must cast it.
		return new AuthTokenData(this);
	}

	/**
	 * Private copy constructor
	 */
	private AuthTokenData(AuthTokenData other) {
		this.facebookId = other.facebookId;
		this.facebookOauthToken = other.facebookOauthToken;

	}	

	private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

	public AuthTokenData() {
	}

    @JsonIgnore
	public AuthTokenData(String facebookId ,
	 String facebookOauthToken) {
		this.facebookId = facebookId;
		this.facebookOauthToken = facebookOauthToken;
	}

    public String facebookId;
    public String facebookOauthToken;
	public String getFacebookId() {
		return this.facebookId;
	}
	public String getFacebookOauthToken() {
		return this.facebookOauthToken;
	}

    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        if ((obj == null) || !(obj instanceof AuthTokenData))
            return false;
        final AuthTokenData other = (AuthTokenData) obj;
		{
            // Both null counts as equal, and exactly one null returns false at one of the next two
            // checks, so the equals call below runs only with both non-null; for example "a"
            // against null returns false at the first check.
            if (this.facebookId != null || other.facebookId != null) {
            if ((this.facebookId != null) && (other.facebookId == null))
                return false;
            if ((other.facebookId != null) && (this.facebookId == null))
                return false;
            if (!this.facebookId.equals(other.facebookId))
                return false;
            }
		}
		{
            if (this.facebookOauthToken != null || other.facebookOauthToken != null) {
            if ((this.facebookOauthToken != null) && (other.facebookOauthToken == null))
                return false;
            if ((other.facebookOauthToken != null) && (this.facebookOauthToken == null))
                return false;
            if (!this.facebookOauthToken.equals(other.facebookOauthToken))
                return false;
            }
		}
		return true;
	}

    @Override
    public int hashCode() {
        // Arrays.hashCode counts a null field as 0, so an instance with both fields null hashes to
        // 31 * (31 * 1 + 0) + 0 = 961, in step with equals treating two nulls as equal.
        return Arrays.hashCode(new Object[] {this.facebookId ,
			 this.facebookOauthToken 
		});
    }

    @Override
    public String toString() {
        String jsonString = "";
        try {
            // Any serialization failure is swallowed and leaves the empty string as the result.
            jsonString = mapper.writeValueAsString(this);
        } catch (Exception ex) {
        }
        return jsonString;
    }
}
