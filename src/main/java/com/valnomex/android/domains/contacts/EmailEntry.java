/*
 * Holds one labelled email address of a contact; the chooser's email path reads address.
 */
package com.valnomex.android.domains.contacts;

public final class EmailEntry {
    String label;
    public String address;

    public EmailEntry(String label, String address) {
        this.label = label;
        this.address = address;
    }
}
