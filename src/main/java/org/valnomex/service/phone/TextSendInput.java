/*
 * Holds optional lists of contact names and aliases plus message and phone number strings, exposed
 * as public fields and getters for Jackson. clone, equals and hashCode all act on these four
 * fields, so two inputs built from the same values are equal and hash alike, and toString writes
 * the object as JSON.
 */
package org.valnomex.service.phone;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Fixes the JSON key order to contactName, aliasName, message, phoneNumber.
 */
@JsonAutoDetect
@JsonPropertyOrder({"contactName", "aliasName", "message", "phoneNumber"})
public class TextSendInput {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone() {
        // The copy shares both lists with the original; message and phoneNumber are Strings and
        // cannot be changed through either object.
        return new TextSendInput(this);
    }

    public TextSendInput() { }

    private TextSendInput(final TextSendInput original) {
        this.contactName = original.contactName;
        this.aliasName = original.aliasName;
        this.message = original.message;
        this.phoneNumber = original.phoneNumber;
    }

    /*
     * Contact name
     */
    public List<String> contactName;

    /*
     * Contact alias
     */
    public List<String> aliasName;

    /*
     * Message
     */
    public java.lang.String message;

    /*
     * Phone number
     */
    public java.lang.String phoneNumber;

    public List<String> getContactName() {
        // The list itself is returned, not a copy.
        return contactName;
    }

    public List<String> getAliasName() {
        return aliasName;
    }

    public java.lang.String getMessage() {
        return message;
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
        } else if (obj instanceof TextSendInput) {
            // The cast is reached only for TextSendInput or a subclass; any other type leaves
            // result false.
            final TextSendInput jObj = (TextSendInput) obj;
            //
            // Compare each field.
            //
            if (this == jObj) {
                result = true;
            } else if (jObj == null) {
                result = false;
            } else {
                //contactName
                if (this.contactName != null || jObj.contactName != null) {
                    // Shared rule for all four fields: both null matches, exactly one null ends
                    // with false.
                    if (this.contactName != null && jObj.contactName == null) {
                        return false;
                    }
                    if (jObj.contactName != null && this.contactName == null) {
                        return false;
                    }
                    // Lists compare by size and then element by element in order.
                    if (!this.contactName.equals(jObj.contactName)) {
                        return false;
                    }
                }
                //aliasName
                if (this.aliasName != null || jObj.aliasName != null) {
                    if (this.aliasName != null && jObj.aliasName == null) {
                        return false;
                    }
                    if (jObj.aliasName != null && this.aliasName == null) {
                        return false;
                    }
                    if (!this.aliasName.equals(jObj.aliasName)) {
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
                    // Message text must match exactly, including case and whitespace, since
                    // String.equals is used.
                    if (!this.message.equals(jObj.message)) {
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
                // Reached only when all four fields matched.
                result = true;
            }
        }
        return result;
    }

    /**
     * Calculates hashCode for instance of TextSendInput.
     *
     * @return hashCode.
     */
    @Override
    public int hashCode() {
        // Arrays.hashCode over the four fields equals compares; all null gives 31^4 = 923521, and
        // any null field adds 0 at its step.
        return Arrays.hashCode(new Object[] {this.contactName,this.aliasName,this.message,this.phoneNumber});
    }

    @Override
    public String toString() {
        String output = "";
        try {
            // On a write failure the exception is discarded and the empty string comes back.
            output = mapper.writeValueAsString(this);
        } catch(final Exception e){
        }
        return output;
    }


}
