/*
 * Holds one labelled value of a contact; Contact writes it to its parcel and reads it back.
 */
package com.valnomex.android.domains.contacts;

public final class ContactDetail {
    String label;
    String value;

    public ContactDetail(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
