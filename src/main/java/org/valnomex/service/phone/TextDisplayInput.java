/*
 * Holds optional lists of contact names and aliases plus a phone number string, exposed as public
 * fields and matching getters for Jackson. clone, equals and hashCode each cover exactly these
 * three fields, and toString writes them as JSON in the declared property order.
 */
package org.valnomex.service.phone;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Fixes the JSON key order as contactName, aliasName, phoneNumber.
 */
@JsonAutoDetect
@JsonPropertyOrder({"contactName", "aliasName", "phoneNumber"})
public class TextDisplayInput {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone() {
        // Shallow copy: the clone shares the same List instances, so adding to contactName or
        // aliasName on one object shows up on the other.
        return new TextDisplayInput(this);
    }

    public TextDisplayInput() { }

    private TextDisplayInput(final TextDisplayInput original) {
        this.contactName = original.contactName;
        this.aliasName = original.aliasName;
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
     * Phone number
     */
    public java.lang.String phoneNumber;

    public List<String> getContactName() {
        // Returns the live list, not a copy; callers that change it change this object.
        return contactName;
    }

    public List<String> getAliasName() {
        return aliasName;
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
        } else if (obj instanceof TextDisplayInput) {
            // Instances of TextDisplayInput or any subclass are compared; other types keep result
            // false.
            final TextDisplayInput jObj = (TextDisplayInput) obj;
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
                    // Both null skips this block and counts as equal; exactly one null returns
                    // false at once.
                    if (this.contactName != null && jObj.contactName == null) {
                        return false;
                    }
                    if (jObj.contactName != null && this.contactName == null) {
                        return false;
                    }
                    // List equality is element by element in order, so ["Ann","Bo"] and
                    // ["Bo","Ann"] differ, and an empty list never matches null.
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
                //phoneNumber
                if (this.phoneNumber != null || jObj.phoneNumber != null) {
                    if (this.phoneNumber != null && jObj.phoneNumber == null) {
                        return false;
                    }
                    if (jObj.phoneNumber != null && this.phoneNumber == null) {
                        return false;
                    }
                    // Phone numbers compare as exact strings, so a difference such as an added
                    // space makes two inputs unequal.
                    if (!this.phoneNumber.equals(jObj.phoneNumber)) {
                        return false;
                    }
                }
                // Reached only when every field matched; any mismatch already returned false.
                result = true;
            }
        }
        return result;
    }

    /**
     * Calculates hashCode for instance of TextDisplayInput.
     *
     * @return hashCode.
     */
    @Override
    public int hashCode() {
        // Combines the same three fields equals checks, so equal inputs share a hash; a null field
        // contributes 0, and all null gives 31^3 = 29791.
        return Arrays.hashCode(new Object[] {this.contactName,this.aliasName,this.phoneNumber});
    }

    @Override
    public String toString() {
        String output = "";
        try {
            // A failed write leaves the empty string as the result.
            output = mapper.writeValueAsString(this);
        } catch(final Exception e){
        }
        return output;
    }


}
