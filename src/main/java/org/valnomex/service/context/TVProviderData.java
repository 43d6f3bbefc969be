/*
 * Holds a TV provider's id and display name as a small Jackson-mapped value object. Jackson builds
 * it through the no-argument constructor and fills the public fields. equals, hashCode and clone
 * all cover both fields.
 */
package org.valnomex.service.context;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({"id", "name"})
public class TVProviderData {
    // Shared mapper, used only for toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public String id;

    public String name;


    @Override
    public Object clone() {
        // Copies the two String references, which yields an independent instance because Strings
        // are immutable.
        return new TVProviderData(this);
    }

    // The only public constructor, which Jackson uses before filling the fields.
    public TVProviderData() {
    }

    private TVProviderData(TVProviderData tvProviderData) {
        this.id = tvProviderData.id;
        this.name = tvProviderData.name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
     
    @Override
    public boolean equals(Object o) {
        if (this == o)
                return true;

        if (o == null)
                return false;

        if (!(o instanceof TVProviderData))
                return false;

        TVProviderData other = (TVProviderData) o;

        if (this == other)
                return true;

        if (other == null)
                return false;

        // Both null counts as a match, exactly one null means a mismatch, and otherwise
        // String.equals decides. For example, id "7" with name null equals id "7" with name null,
        // but not id "7" with name "X".
        if ((id != null) || (other.id != null)) {
                if (id != null && other.id == null)
                        return false;
                if (other.id != null && id == null)
                        return false;
                if (!id.equals(other.id))
                        return false;
        }

        if ((name != null) || (other.name != null)) {
                if (name != null && other.name == null)
                        return false;
                if (other.name != null && name == null)
                        return false;
                if (!name.equals(other.name))
                        return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // With both fields null, Arrays.hashCode gives 31*31 = 961.
        Object[] fields = { id, name };
        return Arrays.hashCode(fields);
    }

    @Override
    public String toString() {
        String out = "";
        try {
            // A Jackson failure is swallowed, leaving the empty string.
            out = mapper.writeValueAsString(this);
        } catch (Exception e) {
            // Just ignore this and set the output to a blank string
        }
        return out;
    }

}
