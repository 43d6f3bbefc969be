/*
 * Holds one labelled phone number of a contact; the chooser's message path reads number.
 */
package com.valnomex.android.domains.contacts;

public final class PhoneEntry {
    public String label;
    public String number;

    public PhoneEntry(String label, String number) {
        this.label = label;
        this.number = number;
    }
}
