package org.valnomex.service.contact;

import java.util.ArrayList;
import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Input of the find contact operation: the name, friend or relative of the contact to find.
 */
@JsonAutoDetect
@JsonPropertyOrder({"contactName", "friendOrRelative"})
public class FindContactInput {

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

    @Override
    public Object clone() {
        // The copy is shallow; sharing String references is harmless because strings are
        // immutable.
        return new FindContactInput(this);
    }

    /**
     * Creates a new instance of this class.
     */
    public FindContactInput() {

        super();
    }

    /**
     * Creates a copy of the given object.
     */
    private FindContactInput(FindContactInput object) {

        contactName = object.contactName;
        friendOrRelative = object.friendOrRelative;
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
            } else if (argument instanceof FindContactInput) {
                FindContactInput object = (FindContactInput) argument;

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
                        // The last field sets the flag instead of returning early, so its result
                        // is what the method returns.
                        if (!(friendOrRelative == null && object.friendOrRelative == null)) {
                            if (friendOrRelative != null && object.friendOrRelative == null) {
                                equal = false;
                            } else if (object.friendOrRelative != null && friendOrRelative == null) {
                                equal = false;
                            } else if (!friendOrRelative.equals(object.friendOrRelative)) {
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

        // Same field order as equals, so equal objects give equal hash codes.
        hash.add(contactName);
        hash.add(friendOrRelative);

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
