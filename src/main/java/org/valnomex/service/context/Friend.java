/*
 * Holds a name and a Facebook id as a Jackson-mapped value object, with JSON order name then
 * facebookId. It has only the no-argument constructor, so callers fill the public fields directly;
 * equals, hashCode and clone all work on those two fields.
 */
package org.valnomex.service.context;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect()
@JsonPropertyOrder({"name","facebookId"})
public class Friend {

	@Override
	public Object clone() {
		// Shallow copy through the private constructor; both fields are Strings, so nothing
		// mutable is shared.
		return new Friend(this);
	}

	/**
	 * Private copy constructor
	 */
	private Friend(Friend other) {
		this.name = other.name;
		this.facebookId = other.facebookId;

	}	

	private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

	public Friend() {
	}


    public String name;
    public String facebookId;

	public String getName() {
		return this.name;
	}
	public String getFacebookId() {
		return this.facebookId;
	}

    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        if ((obj == null) || !(obj instanceof Friend))
            return false;
        final Friend other = (Friend) obj;
		{
            // Both null passes, one null returns false, and String.equals runs only when both are
            // set; a friend with only a name never equals one with only an id.
            if (this.name != null || other.name != null) {
            if ((this.name != null) && (other.name == null))
                return false;
            if ((other.name != null) && (this.name == null))
                return false;
            if (!this.name.equals(other.name))
                return false;
            }
		}
		{
            if (this.facebookId != null || other.facebookId != null) {
            if ((this.facebookId != null) && (other.facebookId == null))
                return false;
            if ((other.facebookId != null) && (this.facebookId == null))
                return false;
            if (!this.facebookId.equals(other.facebookId))
                return false;
            }
		}
		return true;
	}

    @Override
    public int hashCode() {
        // With both fields null the hash is 31 * (31 * 1 + 0) + 0 = 961.
        return Arrays.hashCode(new Object[] {this.name ,
			 this.facebookId 
		});
    }

    @Override
    public String toString() {
        String jsonString = "";
        try {
            jsonString = mapper.writeValueAsString(this);
        } catch (Exception ex) {
        }
        return jsonString;
    }
}
