/*
 * Orders Contact objects by display name using String.compareTo, so the order is case-sensitive,
 * with uppercase before lowercase, and a null display name throws.
 */
package com.valnomex.android.domains.contacts;

import java.util.Comparator;

final class ContactNameComparator implements Comparator {
    final ContactDomainBase owner;

    ContactNameComparator(ContactDomainBase owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        Contact contact1 = (Contact)obj1;
        Contact contact2 = (Contact)obj2;
        return contact1.getDisplayName().compareTo(contact2.getDisplayName());
    }
}
