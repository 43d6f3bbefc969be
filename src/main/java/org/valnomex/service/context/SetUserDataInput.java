/*
 * Wraps one UserData value. equals compares it with UserData.fieldsEqual and hashCode hashes it
 * with Arrays.hashCode. toString renders JSON with a mapper this class creates itself, not the
 * lenient mapper the other wrappers share.
 */
package org.valnomex.service.context;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class SetUserDataInput {

    /**
     * A plain ObjectMapper with Jackson's default settings, built once when the class loads.
     */
    private final static ObjectMapper mapper = new ObjectMapper();

    public UserData userData;

    public UserData getUserData() {
        return userData;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof SetUserDataInput)) {
            return false;
        }
        SetUserDataInput other = (SetUserDataInput) obj;
        if (other == null) {
            return false;
        }

        boolean hasData = this.userData != null;
        boolean otherHasData = other.userData != null;

        // True when both userData fields are null, or when both are non-null and
        // UserData.fieldsEqual accepts them; a null against a value gives false.
        return (!hasData && !otherHasData) || (hasData && otherHasData && this.userData.fieldsEqual(other.userData));

    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{userData});
    }

    /**
     * A serialization failure yields an empty string, not an exception.
     */
    @Override
    public String toString() {
        String json = "";
        try {
            json = mapper.writeValueAsString(this);
        } catch (Exception e) {
            // do nothing
        }
        return json;
    }

}
