/*
 * Response type extending PlatformResponse that carries a ContactInfo list, a phone number and a
 * message, plus the inherited action field. These four fields are the whole basis of clone, equals
 * and hashCode, taken in the same order, and toString writes the object as JSON through a mapper
 * shared by all instances.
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
 * The listed order sets the JSON key order, with the inherited action written last.
 */
@JsonAutoDetect
@JsonPropertyOrder({"contacts", "phoneNumber", "message", "action"})
public class TextSendOutput extends PlatformResponse {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone() {
        // Copies four references: the contacts list is shared between clone and original, so
        // changing one list changes both.
        return new TextSendOutput(this);
    }

    public TextSendOutput() { }

    private TextSendOutput(final TextSendOutput original) {
        this.contacts = original.contacts;
        this.phoneNumber = original.phoneNumber;
        this.message = original.message;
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

    /*
     * Message
     */
    public java.lang.String message;

    public List<ContactInfo> getContacts() {
        // Hands out the stored list, so changes through it reach this response.
        return contacts;
    }

    public java.lang.String getPhoneNumber() {
        return phoneNumber;
    }

    public java.lang.String getMessage() {
        return message;
    }

    @Override
    public boolean equals(final Object obj) {
        boolean result = false;
        if (this == obj) {
            result = true;
        } else if (obj == null) {
            result = false;
        } else if (obj instanceof TextSendOutput) {
            // Any TextSendOutput, subclass instances included, is compared on these four fields.
            final TextSendOutput jObj = (TextSendOutput) obj;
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
                    // Each field uses one rule: both null is equal, exactly one null is not.
                    if (this.contacts != null && jObj.contacts == null) {
                        return false;
                    }
                    if (jObj.contacts != null && this.contacts == null) {
                        return false;
                    }
                    // List equals checks size and then each ContactInfo pairwise in order, so
                    // reordered contacts count as different.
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
                //message
                if (this.message != null || jObj.message != null) {
                    if (this.message != null && jObj.message == null) {
                        return false;
                    }
                    if (jObj.message != null && this.message == null) {
                        return false;
                    }
                    // Both messages are non-null here because the one-null cases already returned.
                    if (!this.message.equals(jObj.message)) {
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
                    if (!this.action.equals(jObj.action)) {
                        return false;
                    }
                }
                // Every field matched; any difference returned false earlier.
                result = true;
            }
        }
        return result;
    }

    /**
     * Calculates hashCode for instance of TextSendOutput.
     *
     * @return hashCode.
     */
    @Override
    public int hashCode() {
        // Combines the same four fields in the same order as equals; with every field null the
        // result is 31^4 = 923521.
        return Arrays.hashCode(new Object[] {this.contacts,this.phoneNumber,this.message,this.action});
    }

    @Override
    public String toString() {
        String output = "";
        try {
            // A write failure is dropped and the empty string is returned instead.
            output = mapper.writeValueAsString(this);
        } catch(final Exception e){
        }
        return output;
    }


}
