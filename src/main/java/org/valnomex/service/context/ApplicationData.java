/*
 * Holds an application's name and version as strings for JSON mapping, with name written first.
 * The private copy constructor backs clone, and equals and hashCode both use the two fields.
 * toString writes the object with the shared lenient mapper.
 */
package org.valnomex.service.context;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({ "name", "version" })
public class ApplicationData {
    // One mapper for the whole class, used only by toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone() {
        return new ApplicationData(this);
    }
    public String name;
    public String version;

    public ApplicationData() {
    }


    private ApplicationData(ApplicationData input) {
        this.name = input.name;
        this.version = input.version;
    }

    public String getName() {
        return this.name;
    }
    public String getVersion() {
        return this.version;
    }




    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof ApplicationData)) {
            return false;
        }
        ApplicationData other = (ApplicationData) obj;
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (this.name != null || other.name != null) {
            if ( this.name != null && other.name == null) {
                return false;
            }
            if ( other.name != null && this.name == null) {
                return false;
            }
            if (!this.name.equals(other.name)) {
                return false;
            }
        }
        if (this.version != null || other.version != null) {
            if ( this.version != null && other.version == null) {
                return false;
            }
            if ( other.version != null && this.version == null) {
                return false;
            }
            if (!this.version.equals(other.version)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Name and version feed the hash in that order; with both null it is 961.
        return Arrays.hashCode(new Object[]{name, version});
    }

    @Override
    public String toString() {
        String s = "";
        try {
            // If serialization throws, the empty string is returned in its place.
            s = mapper.writeValueAsString(this);
        } catch (Exception e) {
            // empty
        }
        return s;
    }
}
