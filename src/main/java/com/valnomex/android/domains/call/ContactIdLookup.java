package com.valnomex.android.domains.call;

import java.util.List;

import org.valnomex.service.phone.ContactInfo;

/**
 * Performs search of a list of contain infos to see if it contains a given
 * contact ID.
 *
 */
public final class ContactIdLookup {
    /**
     * Given contact info list and a contact ID string perform a search on the
     * list to see if it contains the given contact ID string.
     *
     * @param contacts  Contact information.
     * @param contactId contact ID to find.
     * @return true if contact list contains the given contact ID.
     */
    public static boolean containsContactId(final List<ContactInfo> contacts, final String contactId) {
        // A null contacts list, or a null contactids on any entry, throws NullPointerException. An
        // empty list returns false.
        for (ContactInfo aContact : contacts) {
            // The match is exact, as decided by the contactids collection's contains method.
            if (aContact.contactids.contains(contactId)) {
                return true;
            }
        }
        return false;
    }
}
