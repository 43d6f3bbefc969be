/*
 * Aggregates the result of a context request: six optional lists of phone, alias, song, contact,
 * auth token and social entries, plus one ConfigurationData, serialized by Jackson in the declared
 * property order. equals checks only the type and delegates to fieldsEqual, which ContextResponse
 * also calls to compare its embedded output. Lists are compared with List.equals, which in turn
 * uses each element's equals, while configurationData goes through its own fieldsEqual. clone
 * copies the seven references, so the copy shares the lists and the configuration object with the
 * original.
 */
package org.valnomex.service.context;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect()
@JsonPropertyOrder({"phoneData","aliasData","songData","contactData","authTokenData","socialData","configurationData"})
public class ContextOutput {

	@Override
	public Object clone() {
		// Shallow copy: replacing a field on the copy leaves the original alone, but adding to one
		// of its lists also changes the original.
		return new ContextOutput(this);
	}

	/**
	 * Private copy constructor
	 */
	private ContextOutput(ContextOutput other) {
		this.phoneData = other.phoneData;
		this.aliasData = other.aliasData;
		this.songData = other.songData;
		this.contactData = other.contactData;
		this.authTokenData = other.authTokenData;
		this.socialData = other.socialData;
		this.configurationData = other.configurationData;

	}	

	private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

	// All seven fields start null; fieldsEqual and hashCode both handle null fields.
	public ContextOutput() {
	}


    public List<PhoneData> phoneData;
    public List<AliasData> aliasData;
    public List<SongData> songData;
    public List<ContactData> contactData;
    public List<AuthTokenData> authTokenData;
    public List<SocialData> socialData;
	public ConfigurationData configurationData;

	public List<PhoneData> getPhoneData() {
		return this.phoneData;
	}
	public List<AliasData> getAliasData() {
		return this.aliasData;
	}
	public List<SongData> getSongData() {
		return this.songData;
	}
	public List<ContactData> getContactData() {
		return this.contactData;
	}
	public List<AuthTokenData> getAuthTokenData() {
		return this.authTokenData;
	}
	public List<SocialData> getSocialData() {
		return this.socialData;
	}
	public ConfigurationData getConfigurationData() {
		return this.configurationData;
	}

    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        if ((obj == null) || !(obj instanceof ContextOutput))
            return false;
        else {
            final ContextOutput other = (ContextOutput) obj;
            return fieldsEqual(other);
        }
    }

	// Final and public so it can be called directly on a typed reference; it returns true for the
	// same instance and false for null before comparing the fields one by one, stopping at the
	// first difference.
	public final boolean fieldsEqual(final ContextOutput other) {
        if (this == other) {
            return true;
        } else if (other == null)
            return false;
		{
            // A null list and an empty list differ: null against an empty list returns false here,
            // while two null lists pass. Non-null lists are equal only with equal elements in the
            // same order.
            if (this.phoneData != null || other.phoneData != null) {
            if ((this.phoneData != null) && (other.phoneData == null))
                return false;
            if ((other.phoneData != null) && (this.phoneData == null))
                return false;
            if (!this.phoneData.equals(other.phoneData))
                return false;
            }
		}
		{
            if (this.aliasData != null || other.aliasData != null) {
            if ((this.aliasData != null) && (other.aliasData == null))
                return false;
            if ((other.aliasData != null) && (this.aliasData == null))
                return false;
            if (!this.aliasData.equals(other.aliasData))
                return false;
            }
		}
		{
            if (this.songData != null || other.songData != null) {
            if ((this.songData != null) && (other.songData == null))
                return false;
            if ((other.songData != null) && (this.songData == null))
                return false;
            if (!this.songData.equals(other.songData))
                return false;
            }
		}
		{
            if (this.contactData != null || other.contactData != null) {
            if ((this.contactData != null) && (other.contactData == null))
                return false;
            if ((other.contactData != null) && (this.contactData == null))
                return false;
            // Element comparison uses ContactData.equals, so two contact lists match only if every
            // contact matches in all ten of its fields.
            if (!this.contactData.equals(other.contactData))
                return false;
            }
		}
		{
            if (this.authTokenData != null || other.authTokenData != null) {
            if ((this.authTokenData != null) && (other.authTokenData == null))
                return false;
            if ((other.authTokenData != null) && (this.authTokenData == null))
                return false;
            if (!this.authTokenData.equals(other.authTokenData))
                return false;
            }
		}
		{
            if (this.socialData != null || other.socialData != null) {
            if ((this.socialData != null) && (other.socialData == null))
                return false;
            if ((other.socialData != null) && (this.socialData == null))
                return false;
            if (!this.socialData.equals(other.socialData))
                return false;
            }
		}
		{
            if (this.configurationData != null || other.configurationData != null) {
            if ((this.configurationData != null) && (other.configurationData == null))
                return false;
            if ((other.configurationData != null) && (this.configurationData == null))
                return false;
            // configurationData is compared through ConfigurationData.fieldsEqual, which in turn
            // compares its nested audit data.
            if (!this.configurationData.fieldsEqual(other.configurationData))
                return false;
            }
		}
		return true;
	}

    @Override
    public int hashCode() {
        // Hashes the seven fields in the same order as equals checks them, with a null field
        // counting as 0.
        return Arrays.hashCode(new Object[] {this.phoneData ,
			 this.aliasData ,
			 this.songData ,
			 this.contactData ,
			 this.authTokenData ,
			 this.socialData ,
			 this.configurationData 
		});
    }

    @Override
    public String toString() {
        String jsonString = "";
        try {
            // Returns the empty string if serialization throws.
            jsonString = mapper.writeValueAsString(this);
        } catch (Exception ex) {
        }
        return jsonString;
    }
}
