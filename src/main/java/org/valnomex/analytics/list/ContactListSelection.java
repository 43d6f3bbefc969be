/*
 * Analytics record of a contact row picked from a list: the row position goes to ListSelection,
 * alongside the contact's id and name.
 */
package org.valnomex.analytics.list;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@JsonAutoDetect
public class ContactListSelection extends ListSelection {
    public String contactId;
    public String contactName;

    public ContactListSelection() { }

    public ContactListSelection(int position, String contactId, String contactName) {
        super(position);
        this.contactId = contactId;
        this.contactName = contactName;
    }
}
