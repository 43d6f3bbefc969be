/*
 * List-selection event that adds a number string. The position, contact id and contact name go to
 * ContactListSelection.
 */
package org.valnomex.analytics.list;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@JsonAutoDetect
public class CallContactListSelection extends ContactListSelection {
    public String number;

    /**
     * The number is stored as a string, so no parsing or formatting happens here.
     */
    public CallContactListSelection(
            int position, String contactId, String contactName, String number) {
        super(position, contactId, contactName);
        this.number = number;
    }

    /**
     * The empty constructor leaves number null and is the form Jackson uses when it deserializes.
     */
    public CallContactListSelection() { }

    public String getNumber() { return number; }

    public void setNumber(String number) { this.number = number; }
}
