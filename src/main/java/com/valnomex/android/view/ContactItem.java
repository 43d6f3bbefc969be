package com.valnomex.android.view;

/**
 * One row of the contact suggestions: the contact's name over one of its email addresses.
 */
final class ContactItem {
    final String title;
    final String subtitle;
    final String name;
    final String email;
    final String contactKey;

    /**
     * Title and subtitle repeat name and email; a contact with several addresses gives several
     * items.
     */
    ContactItem(String name, String email, String contactKey) {
        this.title = name;
        this.subtitle = email;
        this.name = name;
        this.email = email;
        this.contactKey = contactKey;
    }
}
