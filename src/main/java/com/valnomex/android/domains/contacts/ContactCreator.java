/*
 * Rebuilds Contact objects through Contact's Parcel constructor and makes Contact arrays; Contact
 * exposes it as its CREATOR.
 */
package com.valnomex.android.domains.contacts;

import android.os.Parcel;
import android.os.Parcelable;

final class ContactCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new Contact(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Contact[size];
    }
}
