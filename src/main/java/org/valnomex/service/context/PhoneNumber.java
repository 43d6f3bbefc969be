/*
 * Holds a phone number as a type label and its digits, serialized by Jackson as type then
 * phone_number. clone shares both string references, equals treats a null field as matching only
 * another null, and toString writes JSON through the shared lenient mapper.
 */
package org.valnomex.service.context;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Represents a Phone Number
 */
@JsonAutoDetect
@JsonPropertyOrder({"type", "phone_number"})
public class PhoneNumber {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * Identifies the phone number type
     */
    public String type;

    /**
     * The phone number's digits
     */
    public String phone_number;

    // Goes through the private copy constructor, so no Cloneable marker is needed.
    @Override
    public Object clone() {
        return new PhoneNumber(this);
    }

    // Leaves both fields null for the mapper to fill in from JSON.
    public PhoneNumber() {
    }

    @JsonIgnore
    public PhoneNumber(String type, String phone_number) {
        this.type = type;
        this.phone_number = phone_number;
    }

    private PhoneNumber(final PhoneNumber other) {
        this.type = other.type;
        this.phone_number = other.phone_number;
    }

    public String getType() {
        return type;
    }

    public String getPhone_number() {
        return phone_number;
    }

    // Both fields must match. Two nulls count as equal, one null against a value does not, and two
    // values are compared with String.equals. Example: ("mobile", "555") equals ("mobile", "555")
    // but not ("mobile", null).
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof PhoneNumber)) {
            return false;
        }
        PhoneNumber other = (PhoneNumber) obj;
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (this.type != null || other.type != null) {
            if (this.type != null && other.type == null) {
                return false;
            }
            if (other.type != null && this.type == null) {
                return false;
            }
            if (!this.type.equals(other.type)) {
                return false;
            }
        }
        if (this.phone_number != null || other.phone_number != null) {
            if (this.phone_number != null && other.phone_number == null) {
                return false;
            }
            if (other.phone_number != null && this.phone_number == null) {
                return false;
            }
            if (!this.phone_number.equals(other.phone_number)) {
                return false;
            }
        }
        return true;
    }

    // Arrays.hashCode uses 0 for a null field, so two instances that equals accepts, both nulls
    // included, get the same hash.
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{type, phone_number});
    }

    // Returns an empty string when serialization throws, because the exception is discarded.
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
