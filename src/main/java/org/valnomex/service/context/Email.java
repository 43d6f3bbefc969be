/*
 * Stores an email address together with its kind as a Jackson-mapped value object, used as list
 * elements inside ContactData. Equality is null-safe on both fields and agrees with hashCode, and
 * ContactData's list comparison and hashing go through these two methods for each element.
 */
package org.valnomex.service.context;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect()
@JsonPropertyOrder({"type","email"})
public class Email {

	@Override
	public Object clone() {
		// Copies both strings by reference through the private constructor; Strings are immutable,
		// so the copy is independent in practice.
		return new Email(this);
	}

	/**
	 * Private copy constructor
	 */
	private Email(Email other) {
		this.type = other.type;
		this.email = other.email;

	}	

	private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

	public Email() {
	}

    @JsonIgnore
	public Email(String type ,
	 String email ) {
		this.type = type;
		this.email = email;

	}

	/**
	 * The kind of email address
	 */
    public String type;
	/**
	 * The email address
	 */
    public String email;

	public String getType() {
		return this.type;
	}
	public String getEmail() {
		return this.email;
	}

    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        if ((obj == null) || !(obj instanceof Email))
            return false;
        final Email other = (Email) obj;
		{
            // A type of "home" against a null type returns false at the first check; two null
            // types pass on to the email comparison.
            if (this.type != null || other.type != null) {
            if ((this.type != null) && (other.type == null))
                return false;
            if ((other.type != null) && (this.type == null))
                return false;
            if (!this.type.equals(other.type))
                return false;
            }
		}
		{
            if (this.email != null || other.email != null) {
            if ((this.email != null) && (other.email == null))
                return false;
            if ((other.email != null) && (this.email == null))
                return false;
            if (!this.email.equals(other.email))
                return false;
            }
		}
		return true;
	}

    @Override
    public int hashCode() {
        // Null fields count as 0, so an Email with only type set hashes to 31 * (31 +
        // type.hashCode()) + 0.
        return Arrays.hashCode(new Object[] {this.type ,
			 this.email 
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
