/*
 * Wraps one PhoneData value, which SetPhoneDataParams carries as its input, serialized under the
 * key phoneData. clone and the one-argument constructor share the PhoneData reference. equals
 * defers to PhoneData.fieldsEqual and hashCode to PhoneData.hashCode, and toString renders JSON
 * through the shared lenient mapper.
 */
package org.valnomex.service.context;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder("phoneData")
public class SetPhoneDataInput {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public PhoneData phoneData;

    /**
     * The copy holds the same PhoneData object, so field changes on it show through both wrappers.
     */
    @Override
    public Object clone() {
        return new SetPhoneDataInput(this);
    }

    /**
     * Leaves phoneData null so the mapper can set it from JSON.
     */
    public SetPhoneDataInput() {
    }

    @JsonIgnore
    public SetPhoneDataInput(PhoneData phoneData) {
        this.phoneData = phoneData;
    }

    private SetPhoneDataInput(final SetPhoneDataInput other) {
        this.phoneData = other.phoneData;
    }

    public PhoneData getPhoneData() {
        return phoneData;
    }

    /**
     * Two null values are equal, a null against a value is not, and two values go through
     * PhoneData.fieldsEqual, which checks all ten phone fields in turn.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof SetPhoneDataInput)) {
            return false;
        }
        SetPhoneDataInput other = (SetPhoneDataInput) obj;
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (this.phoneData != null || other.phoneData != null) {
            if (this.phoneData != null && other.phoneData == null) {
                return false;
            }
            if (other.phoneData != null && this.phoneData == null) {
                return false;
            }
            if (!this.phoneData.fieldsEqual(other.phoneData)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Arrays.hashCode over the single field uses PhoneData.hashCode, or a fixed value when
     * phoneData is null.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{phoneData});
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
