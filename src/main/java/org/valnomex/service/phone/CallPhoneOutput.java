/*
 * Holds a list of places businesses, a list of ContactInfo entries, a phone number, a contact
 * field, a GooglePlacesOutput and a second Action named placesAction, alongside the action
 * inherited from PlatformResponse. clone, equals, hashCode and toString each cover all seven
 * fields. clone copies references only, and equals walks the fields in the order set by
 * @JsonPropertyOrder, stopping at the first difference. toString renders JSON through one lenient
 * mapper shared by all instances.
 */
package org.valnomex.service.phone;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.places.GooglePlacesOutput;
import org.valnomex.service.places.PlacesBusiness;
import org.valnomex.service.runtime.common.Action;
import org.valnomex.service.runtime.common.PlatformResponse;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({"businesses", "placesAction", "contacts", "phoneNumber", "contactField", "googleOutput", "action"})
public class CallPhoneOutput extends PlatformResponse {
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    // Compared with List.equals, so both the order of entries and each PlacesBusiness's own equals
    // count.
    public List<PlacesBusiness> businesses;
    // Compared with List.equals, which calls ContactInfo.equals on each pair of entries in order.
    public List<ContactInfo> contacts;
    public String contactField;
    // Compared through GooglePlacesOutput.fieldsEqual rather than equals.
    public GooglePlacesOutput googleOutput;
    public String phoneNumber;
    // Separate from the inherited action; the two are copied and compared independently.
    public Action placesAction;

    // Makes a shallow copy: the new object points at the same lists, GooglePlacesOutput and Action
    // instances, so a change to a shared list is visible through both objects.
    @Override
    public Object clone() {
        return new CallPhoneOutput(this);
    }

    public CallPhoneOutput() {
    }

    private CallPhoneOutput(CallPhoneOutput o) {
        this.businesses = o.businesses;
        this.placesAction = o.placesAction;
        this.contacts = o.contacts;
        this.phoneNumber = o.phoneNumber;
        this.contactField = o.contactField;
        this.googleOutput = o.googleOutput;
        this.action = o.action;
    }

    public List<PlacesBusiness> getBusinesses() {
        return this.businesses;
    }

    public Action getPlacesAction() {
        return this.placesAction;
    }

    public List<ContactInfo> getContacts() {
        return this.contacts;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public String getContactField() {
        return this.contactField;
    }

    public GooglePlacesOutput getGoogleOutput() {
        return this.googleOutput;
    }

    // Every field uses the same null rule: both null passes, one null fails, and otherwise the
    // values are compared. Example: two outputs with equal businesses and phoneNumber "555", where
    // one has placesAction set and the other has it null, return false at the placesAction step
    // without reaching contacts.
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof CallPhoneOutput)) {
            return false;
        }
        CallPhoneOutput other = (CallPhoneOutput) o;
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (this.businesses != null || other.businesses != null) {
            if (this.businesses != null && other.businesses == null) {
                return false;
            }
            if (other.businesses != null && this.businesses == null) {
                return false;
            }
            if (!this.businesses.equals(other.businesses)) {
                return false;
            }
        }
        if (this.placesAction != null || other.placesAction != null) {
            if (this.placesAction != null && other.placesAction == null) {
                return false;
            }
            if (other.placesAction != null && this.placesAction == null) {
                return false;
            }
            if (!this.placesAction.equals(other.placesAction)) {
                return false;
            }
        }
        if (this.contacts != null || other.contacts != null) {
            if (this.contacts != null && other.contacts == null) {
                return false;
            }
            if (other.contacts != null && this.contacts == null) {
                return false;
            }
            if (!this.contacts.equals(other.contacts)) {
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
        if (this.googleOutput != null || other.googleOutput != null) {
            if (this.googleOutput != null && other.googleOutput == null) {
                return false;
            }
            if (other.googleOutput != null && this.googleOutput == null) {
                return false;
            }
            if (!this.googleOutput.fieldsEqual(other.googleOutput)) {
                return false;
            }
        }
        // The inherited action is checked last, so two objects that differ only in action are
        // still unequal.
        if (this.action != null || other.action != null) {
            if (this.action != null && other.action == null) {
                return false;
            }
            if (other.action != null && this.action == null) {
                return false;
            }
            if (!this.action.equals(other.action)) {
                return false;
            }
        }
        return true;
    }

    // Hashes the seven fields in the same order equals checks them; null fields count as 0.
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.businesses, this.placesAction, this.contacts, this.phoneNumber, this.contactField, this.googleOutput, this.action});
    }

    // A serialization error yields an empty string.
    @Override
    public String toString() {
        try {
            return mapper.writeValueAsString(this);
        } catch (Exception e) {
            return "";
        }
    }
}
