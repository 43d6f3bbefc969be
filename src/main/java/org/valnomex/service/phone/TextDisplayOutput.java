/*
 * Response type that extends PlatformResponse with a list of ContactInfo entries and a phone
 * number, alongside the inherited action field. clone, equals and hashCode all cover contacts,
 * phoneNumber and action, and toString writes the object as JSON through a shared mapper.
 */
package org.valnomex.service.phone;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * The order puts the inherited action key after this class's own fields in the JSON.
 */
@JsonAutoDetect
@JsonPropertyOrder({"contacts", "phoneNumber", "action"})
public class TextDisplayOutput extends PlatformResponse {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone() {
        // Copies references only: the clone and the original share one contacts list, and only
        // these three fields are assigned.
        return new TextDisplayOutput(this);
    }

    public TextDisplayOutput() { }

    private TextDisplayOutput(final TextDisplayOutput original) {
        this.contacts = original.contacts;
        this.phoneNumber = original.phoneNumber;
        this.action = original.action;
    }

    /*
     * Contact list
     */
    public List<ContactInfo> contacts;

    /*
     * Phone number
     */
    public String phoneNumber;

    public List<ContactInfo> getContacts() {
        // Returns the stored list itself, so edits through it alter this response.
        return contacts;
    }

    public java.lang.String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public boolean equals(final Object obj) {
        boolean result = false;
        if (this == obj) {
            result = true;
        } else if (obj == null) {
            result = false;
        } else if (obj instanceof TextDisplayOutput) {
            // Subclass instances pass the instanceof test too and are compared on these fields
            // alone.
            final TextDisplayOutput jObj = (TextDisplayOutput) obj;
            //
            // Compare each field.
            //
            if (this == jObj) {
                result = true;
            } else if (jObj == null) {
                result = false;
            } else {
                //contacts
                if (this.contacts != null || jObj.contacts != null) {
                    // As for every field: both null is a match, exactly one null is a mismatch.
                    if (this.contacts != null && jObj.contacts == null) {
                        return false;
                    }
                    if (jObj.contacts != null && this.contacts == null) {
                        return false;
                    }
                    // Compares the lists element by element in order, which relies on
                    // ContactInfo's own equals.
                    if (!this.contacts.equals(jObj.contacts)) {
                        return false;
                    }
                }
                //phoneNumber
                if (this.phoneNumber != null || jObj.phoneNumber != null) {
                    if (this.phoneNumber != null && jObj.phoneNumber == null) {
                        return false;
                    }
                    if (jObj.phoneNumber != null && this.phoneNumber == null) {
                        return false;
                    }
                    if (!this.phoneNumber.equals(jObj.phoneNumber)) {
                        return false;
                    }
                }
                //action
                if (this.action != null || jObj.action != null) {
                    if (this.action != null && jObj.action == null) {
                        return false;
                    }
                    if (jObj.action != null && this.action == null) {
                        return false;
                    }
                    // action is compared with its own equals once both sides are known to be
                    // non-null.
                    if (!this.action.equals(jObj.action)) {
                        return false;
                    }
                }
                result = true;
            }
        }
        return result;
    }

    /**
     * Calculates hashCode for instance of TextDisplayOutput.
     *
     * @return hashCode.
     */
    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal responses hash alike; with
        // all fields null the result is 31*(31*(31*1+0)+0)+0 = 29791.
        return Arrays.hashCode(new Object[] {this.contacts,this.phoneNumber,this.action});
    }

    @Override
    public String toString() {
        String output = "";
        try {
            // Any exception while writing is dropped, returning the empty string.
            output = mapper.writeValueAsString(this);
        } catch(final Exception e){
        }
        return output;
    }


}
