/*
 * Wraps one ConfigurationData value, which SetConfigurationDataParams carries as its input,
 * serialized under the key configurationData. It has only a public no-argument constructor, so the
 * value is set through the public field or by the mapper. clone shares the reference, equals uses
 * ConfigurationData.fieldsEqual, and toString renders JSON through the shared lenient mapper.
 */
package org.valnomex.service.context;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder("configurationData")
public class SetConfigurationDataInput {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public ConfigurationData configurationData;

    /**
     * The copy holds the same ConfigurationData object as the original.
     */
    @Override
    public Object clone() {
        return new SetConfigurationDataInput(this);
    }

    /**
     * Leaves configurationData null; it can be set only through the public field or by the mapper.
     */
    public SetConfigurationDataInput() {
    }

    private SetConfigurationDataInput(final SetConfigurationDataInput other) {
        this.configurationData = other.configurationData;
    }

    public ConfigurationData getConfigurationData() {
        return configurationData;
    }

    /**
     * Two null values are equal, a null against a value is not, and two values are compared with
     * ConfigurationData.fieldsEqual, not equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof SetConfigurationDataInput)) {
            return false;
        }
        SetConfigurationDataInput other = (SetConfigurationDataInput) obj;
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (this.configurationData != null || other.configurationData != null) {
            if (this.configurationData != null && other.configurationData == null) {
                return false;
            }
            if (other.configurationData != null && this.configurationData == null) {
                return false;
            }
            if (!this.configurationData.fieldsEqual(other.configurationData)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Hashes the single field with Arrays.hashCode, which gives a fixed value when it is null.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{configurationData});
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
