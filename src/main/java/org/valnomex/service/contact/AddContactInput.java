package org.valnomex.service.contact;

import java.util.ArrayList;
import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Input of the add contact operation: the name, friend or relative and phone number of the contact to add.
 */
@JsonAutoDetect
@JsonPropertyOrder({"contactName", "friendOrRelative", "phoneNumber"})
public class AddContactInput {

    // Shared by every instance and used only by toString to render the object as JSON.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * The name of the contact.
     */
    public String contactName;

    /**
     * The friend or relative of the contact.
     */
    public String friendOrRelative;

    /**
     * The phone number of the contact.
     */
    public String phoneNumber;

    // The copy is shallow: the new object shares the same String references, which is enough since
    // strings are immutable.
    @Override
    public Object clone() {
        return new AddContactInput(this);
    }

    /**
     * Creates a new instance of this class.
     */
    public AddContactInput() {

        super();
    }

    /**
     * Creates a copy of the given object.
     */
    private AddContactInput(AddContactInput object) {

        // Copies every field, so a field added to the class must also be added here or clones will
        // lose it.
        contactName = object.contactName;
        friendOrRelative = object.friendOrRelative;
        phoneNumber = object.phoneNumber;
    }

    /**
     * Returns the value of {@link #contactName}.
     */
    public String getContactName() {

        return contactName;
    }

    /**
     * Returns the value of {@link #friendOrRelative}.
     */
    public String getFriendOrRelative() {

        return friendOrRelative;
    }

    /**
     * Returns the value of {@link #phoneNumber}.
     */
    public String getPhoneNumber() {

        return phoneNumber;
    }

    /**
     * Checks whether the fields on the argument object are equal to those on this object.
     *
     * @param argument the reference object with which to compare.
     * @return {@code true} only if the argument is an object of the right type and all the fields have the same value; {@code false}, otherwise.
     */
    @Override
    public boolean equals(Object argument) {

        // Starts as true so that comparing an object with itself skips all field checks and
        // returns true.
        boolean equal = true;

        if (this != argument) {
            if (argument == null) {
                equal = false;
            } else if (argument instanceof AddContactInput) {
                AddContactInput object = (AddContactInput) argument;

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
                        if (!(friendOrRelative == null && object.friendOrRelative == null)) {
                            if (friendOrRelative != null && object.friendOrRelative == null) {
                                return false;
                            } else if (object.friendOrRelative != null && friendOrRelative == null) {
                                return false;
                            } else if (!friendOrRelative.equals(object.friendOrRelative)) {
                                return false;
                            }
                        }
                        // The last field sets the flag instead of returning early, so its result
                        // is what the method returns when the earlier fields all match.
                        if (!(phoneNumber == null && object.phoneNumber == null)) {
                            if (phoneNumber != null && object.phoneNumber == null) {
                                equal = false;
                            } else if (object.phoneNumber != null && phoneNumber == null) {
                                equal = false;
                            } else if (!phoneNumber.equals(object.phoneNumber)) {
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

        // Fields are added in the same order as equals compares them, so equal objects give equal
        // hash codes.
        ArrayList<Object> hash = new ArrayList<>();

        hash.add(contactName);
        hash.add(friendOrRelative);
        hash.add(phoneNumber);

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
