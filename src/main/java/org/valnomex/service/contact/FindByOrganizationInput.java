package org.valnomex.service.contact;

import java.util.ArrayList;
import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Input of the find by organization operation: the name of the organization.
 */
@JsonAutoDetect
@JsonPropertyOrder({"organizationName"})
public class FindByOrganizationInput {

    // Shared by every instance and used only by toString to render the object as JSON.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * The name of the organization.
     */
    public String organizationName;

    @Override
    public Object clone() {
        // The copy is shallow; the single String field is immutable.
        return new FindByOrganizationInput(this);
    }

    /**
     * Creates a new instance of this class.
     */
    public FindByOrganizationInput() {

        super();
    }

    /**
     * Creates a copy of the given object.
     */
    private FindByOrganizationInput(FindByOrganizationInput object) {

        organizationName = object.organizationName;
    }

    /**
     * Returns the value of {@link #organizationName}.
     */
    public String getOrganizationName() {

        return organizationName;
    }

    /**
     * Checks whether the field on the argument object is equal to the one on this object.
     *
     * @param argument the reference object with which to compare.
     * @return {@code true} only if the argument is an object of the right type and the field has the same value; {@code false}, otherwise.
     */
    @Override
    public boolean equals(Object argument) {

        boolean equal = true;

        if (this != argument) {
            if (argument == null) {
                equal = false;
            } else if (argument instanceof FindByOrganizationInput) {
                FindByOrganizationInput object = (FindByOrganizationInput) argument;

                if (this != object) {
                    // Cannot be true after the instanceof test above, which already rejects null.
                    if (object == null) {
                        equal = false;
                    } else if (!(organizationName == null && object.organizationName == null)) {
                        if (organizationName != null && object.organizationName == null) {
                            equal = false;
                        } else if (object.organizationName != null && organizationName == null) {
                            equal = false;
                        } else if (!organizationName.equals(object.organizationName)) {
                            equal = false;
                        }
                    }
                }
            } else {
                equal = false;
            }
        }

        return equal;
    }

    @Override
    public int hashCode() {

        ArrayList<Object> hash = new ArrayList<>();

        // Arrays.hashCode over one element gives 31 plus the name's hash, or 31 when the name is
        // null.
        hash.add(organizationName);

        return Arrays.hashCode(hash.toArray());
    }

    @Override
    public String toString() {

        // An empty string is returned if JSON serialization fails, since the exception is
        // swallowed below.
        String string = "";

        try {
            string = mapper.writeValueAsString(this);
        } catch (Exception ex) {
            // ignore
        }

        return string;
    }
}
