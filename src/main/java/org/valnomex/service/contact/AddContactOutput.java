package org.valnomex.service.contact;

import java.util.ArrayList;
import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.PlatformResponse;

/**
 * Output of the add contact operation: the name and phone number of the contact and a status.
 */
@JsonAutoDetect
@JsonPropertyOrder({"contactName", "phoneNumber", "status", "action"})
public class AddContactOutput
    extends PlatformResponse {

    // Shared by every instance and used only by toString to render the object as JSON.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * The name of the contact.
     */
    public String contactName;

    /**
     * The phone number of the contact.
     */
    public String phoneNumber;

    /**
     * The status.
     */
    public String status;

    @Override
    public Object clone() {
        // The copy is shallow and includes the inherited action field from PlatformResponse.
        return new AddContactOutput(this);
    }

    /**
     * Creates a new instance of this class.
     */
    public AddContactOutput() {

        super();
    }

    /**
     * Creates a copy of the given object.
     */
    private AddContactOutput(AddContactOutput object) {

        contactName = object.contactName;
        phoneNumber = object.phoneNumber;
        status = object.status;
        // action is declared in PlatformResponse; it is copied here so a clone keeps the whole
        // response.
        action = object.action;
    }

    /**
     * Returns the value of {@link #contactName}.
     */
    public String getContactName() {

        return contactName;
    }

    /**
     * Returns the value of {@link #phoneNumber}.
     */
    public String getPhoneNumber() {

        return phoneNumber;
    }

    /**
     * Returns the value of {@link #status}.
     */
    public String getStatus() {

        return status;
    }

    /**
     * Checks whether the fields on the argument object are equal to those on this object.
     *
     * @param argument the reference object with which to compare.
     * @return {@code true} only if the argument is an object of the right type and all the fields have the same value; {@code false}, otherwise.
     */
    @Override
    public boolean equals(Object argument) {

        boolean equal = true;

        if (this != argument) {
            if (argument == null) {
                equal = false;
            } else if (argument instanceof AddContactOutput) {
                AddContactOutput object = (AddContactOutput) argument;

                if (this != object) {
                    // Cannot be true after the instanceof test above, which already rejects null.
                    if (object == null) {
                        equal = false;
                    } else {
                        // Two null fields count as equal; a null against a non-null value makes
                        // the objects unequal.
                        if (!(contactName == null && object.contactName == null)) {
                            if (contactName != null && object.contactName == null) {
                                return false;
                            } else if (object.contactName != null && contactName == null) {
                                return false;
                            } else if (!contactName.equals(object.contactName)) {
                                return false;
                            }
                        }
                        if (!(phoneNumber == null && object.phoneNumber == null)) {
                            if (phoneNumber != null && object.phoneNumber == null) {
                                return false;
                            } else if (object.phoneNumber != null && phoneNumber == null) {
                                return false;
                            } else if (!phoneNumber.equals(object.phoneNumber)) {
                                return false;
                            }
                        }
                        if (!(status == null && object.status == null)) {
                            if (status != null && object.status == null) {
                                return false;
                            } else if (object.status != null && status == null) {
                                return false;
                            } else if (!status.equals(object.status)) {
                                return false;
                            }
                        }
                        // The inherited action field takes part in equality, so two outputs with
                        // the same contact but different actions differ.
                        if (!(action == null && object.action == null)) {
                            if (action != null && object.action == null) {
                                equal = false;
                            } else if (object.action != null && action == null) {
                                equal = false;
                            } else if (!action.equals(object.action)) {
                                equal = false;
                            }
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

        hash.add(contactName);
        hash.add(phoneNumber);
        hash.add(status);
        // action is hashed too, keeping hashCode consistent with equals, which also compares it.
        hash.add(action);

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
