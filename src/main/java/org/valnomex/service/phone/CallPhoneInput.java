/*
 * Carries the inputs of a phone-call request as public fields, any of which may be null: contact
 * and alias name lists, a contact field, an organization name, a GPS position and a raw phone
 * number. Jackson reads and writes the fields directly and writes JSON keys in the order given by
 * @JsonPropertyOrder. clone makes a shallow copy through the private copy constructor. equals
 * compares the six fields null-safely in that same order, and hashCode and toString cover the same
 * six fields.
 */
package org.valnomex.service.phone;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.GpsData;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({"contactName", "aliasName", "contactField", "organizationName", "localGps", "phoneNumber"})
public class CallPhoneInput {
    // Shared by all instances and used only by toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    // Name lists are compared with List.equals, so order matters: ["Ann", "Bo"] and ["Bo", "Ann"]
    // are unequal.
    public List<String> aliasName;
    public List<String> contactName;
    public String contactField;
    public String organizationName;
    // Unlike the other fields, this one is compared with GpsData.equalFields rather than equals.
    public GpsData localGps;
    public String phoneNumber;

    // The copy shares the same list and GpsData objects with the original, so adding a name to
    // contactName on one shows up in the other.
    @Override
    public Object clone() {
        return new CallPhoneInput(this);
    }

    public CallPhoneInput() {
    }

    private CallPhoneInput(CallPhoneInput o) {
        this.contactName = o.contactName;
        this.aliasName = o.aliasName;
        this.contactField = o.contactField;
        this.organizationName = o.organizationName;
        this.localGps = o.localGps;
        this.phoneNumber = o.phoneNumber;
    }

    public List<String> getContactName() {
        return this.contactName;
    }

    public List<String> getAliasName() {
        return this.aliasName;
    }

    public String getContactField() {
        return this.contactField;
    }

    public String getOrganizationName() {
        return this.organizationName;
    }

    public GpsData getLocalGps() {
        return this.localGps;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    // Each field follows one pattern: it is skipped when null on both sides, fails when null on
    // only one, and is otherwise compared by value. The first mismatch returns false and later
    // fields are not checked. Example: both objects have phoneNumber "555" and contactName null,
    // but organizationName "Shop" against null returns false at the organization step.
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof CallPhoneInput)) {
            return false;
        }
        CallPhoneInput other = (CallPhoneInput) o;
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (this.contactName != null || other.contactName != null) {
            if (this.contactName != null && other.contactName == null) {
                return false;
            }
            if (other.contactName != null && this.contactName == null) {
                return false;
            }
            if (!this.contactName.equals(other.contactName)) {
                return false;
            }
        }
        if (this.aliasName != null || other.aliasName != null) {
            if (this.aliasName != null && other.aliasName == null) {
                return false;
            }
            if (other.aliasName != null && this.aliasName == null) {
                return false;
            }
            if (!this.aliasName.equals(other.aliasName)) {
                return false;
            }
        }
        if (this.contactField != null || other.contactField != null) {
            if (this.contactField != null && other.contactField == null) {
                return false;
            }
            if (other.contactField != null && this.contactField == null) {
                return false;
            }
            if (!this.contactField.equals(other.contactField)) {
                return false;
            }
        }
        if (this.organizationName != null || other.organizationName != null) {
            if (this.organizationName != null && other.organizationName == null) {
                return false;
            }
            if (other.organizationName != null && this.organizationName == null) {
                return false;
            }
            if (!this.organizationName.equals(other.organizationName)) {
                return false;
            }
        }
        if (this.localGps != null || other.localGps != null) {
            if (this.localGps != null && other.localGps == null) {
                return false;
            }
            if (other.localGps != null && this.localGps == null) {
                return false;
            }
            if (!this.localGps.equalFields(other.localGps)) {
                return false;
            }
        }
        if (this.phoneNumber != null || other.phoneNumber != null) {
            if (this.phoneNumber != null && other.phoneNumber == null) {
                return false;
            }
            if (other.phoneNumber != null && this.phoneNumber == null) {
                return false;
            }
            if (!this.phoneNumber.equals(other.phoneNumber)) {
                return false;
            }
        }
        return true;
    }

    // Combines the six fields in the same order equals visits them; a null field contributes 0.
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.contactName, this.aliasName, this.contactField, this.organizationName, this.localGps, this.phoneNumber});
    }

    // Returns an empty string instead of throwing when serialization fails.
    @Override
    public String toString() {
        try {
            return mapper.writeValueAsString(this);
        } catch (Exception e) {
            return "";
        }
    }
}
