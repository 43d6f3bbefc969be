/*
 * Holds one contact as the contact screens use it: id, kind, display name, photo, lists of phone,
 * email and other labelled entries, an optional intent to run when the contact is picked, and
 * extras. It is Parcelable so that lists of contacts can travel as intent extras, which means
 * writeToParcel and the Parcel constructor must handle the fields in the same order. Setters and
 * add methods return this, so a contact can be built in one chained expression.
 */
package com.valnomex.android.domains.contacts;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;

public class Contact implements Parcelable, Comparable {

    private String contactId;
    private int kind;
    private String displayName;
    private Uri photoUri;
    /**
     * The getters return these lists themselves, so a caller that adds to a returned list changes
     * this contact.
     */
    private ArrayList<PhoneEntry> phones = new ArrayList<PhoneEntry>();
    private ArrayList<EmailEntry> emails = new ArrayList<EmailEntry>();
    private ArrayList<ContactDetail> details = new ArrayList<ContactDetail>();
    /**
     * Handlers set this to the intent that the chooser starts when this contact is picked.
     */
    private Intent actionIntent;
    private Bundle extras;

    @Override
    public int compareTo(Object o) {
        // Compares with String.compareTo, so ordering is case sensitive: "B" sorts before "a"
        // because upper-case letters have lower code values.
        return this.displayName.compareTo(((Contact)o).displayName);
    }

    public Contact() {
        this.extras = new Bundle();
    }

    /**
     * Copies the id, kind, name and photo, and adds the other contact's phone, email and detail
     * entries to this contact's own lists, so the entry objects are shared between both contacts.
     * The action intent is not copied, and extras starts as a new empty Bundle.
     */
    public Contact(Contact other) {
        contactId = other.contactId;
        kind = other.kind;
        displayName = other.displayName;
        photoUri = other.photoUri;
        phones.addAll(other.phones);
        emails.addAll(other.emails);
        details.addAll(other.details);

        extras = new Bundle();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(contactId);
        parcel.writeInt(kind);
        parcel.writeString(displayName);
        parcel.writeParcelable(photoUri, flags);

        // Each list is written as its size followed by one label string and one value string per
        // entry. The constructor below reads the size first and loops that many times, so writer
        // and reader must stay in step.
        parcel.writeInt(phones.size());
        for (PhoneEntry entry : phones) {
            parcel.writeString(entry.label);
            parcel.writeString(entry.number);
        }

        parcel.writeInt(emails.size());
        for (EmailEntry entry : emails) {
            parcel.writeString(entry.label);
            parcel.writeString(entry.address);
        }

        parcel.writeInt(details.size());
        for (ContactDetail entry : details) {
            parcel.writeString(entry.label);
            parcel.writeString(entry.value);
        }

        parcel.writeParcelable(actionIntent, flags);
        parcel.writeBundle(extras);
    }

    public Contact(Parcel parcel) {
        contactId = parcel.readString();
        kind = parcel.readInt();
        displayName = parcel.readString();
        photoUri = parcel.readParcelable(null);

        int size = parcel.readInt();
        // The test size-- > 0 runs the body exactly size times; a size of 0 leaves the list empty.
        while (size-- > 0) {
            String label = parcel.readString();
            String number = parcel.readString();
            phones.add(new PhoneEntry(label, number));
        }

        size = parcel.readInt();
        while (size-- > 0) {
            String label = parcel.readString();
            String address = parcel.readString();
            emails.add(new EmailEntry(label, address));
        }

        size = parcel.readInt();
        while (size-- > 0) {
            String label = parcel.readString();
            String value = parcel.readString();
            details.add(new ContactDetail(label, value));
        }

        actionIntent = parcel.readParcelable(null);
        extras = parcel.readBundle();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild contacts from a Parcel.
     */
    public static final Parcelable.Creator<Contact> CREATOR = new ContactCreator();

    public final String getContactId() {
        return contactId;
    }

    public final Contact setContactId(String contactId) {
        this.contactId = contactId;
        return this;
    }

    public final int getKind() {
        return kind;
    }

    public final Contact setKind(int kind) {
        this.kind = kind;
        return this;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final Contact setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    public final Uri getPhotoUri() {
        return photoUri;
    }

    public final Contact setPhotoUri(Uri photoUri) {
        this.photoUri = photoUri;
        return this;
    }

    public final Collection<PhoneEntry> getPhones() {
        return phones;
    }

    public final Contact addPhone(PhoneEntry phone) {
        phones.add(phone);
        return this;
    }

    public final Collection<EmailEntry> getEmails() {
        return emails;
    }

    public final Contact addEmail(EmailEntry email) {
        emails.add(email);
        return this;
    }

    public final Collection<ContactDetail> getDetails() {
        return details;
    }

    public final Contact addDetail(ContactDetail detail) {
        details.add(detail);
        return this;
    }

    public final Intent getActionIntent() {
        return actionIntent;
    }

    public final Contact setActionIntent(Intent intent) {
        actionIntent = intent;
        return this;
    }
}
