/*
 * Rebuilds each entry from a single string read from the parcel, so whatever writes the entry must
 * write exactly that one string.
 */
package com.valnomex.android.utils;

import android.os.Parcel;
import android.os.Parcelable;

// Recreates JsonCache entries from a parcel.
final class EntryCreator implements Parcelable.Creator<JsonCache.Entry> {
    @Override
    public JsonCache.Entry createFromParcel(Parcel p) {
        String v = p.readString();
        return new JsonCache.Entry(v);
    }

    @Override
    public JsonCache.Entry[] newArray(int size) {
        // Supplies a typed array of the requested length, filled with nulls, as Parcelable.Creator
        // requires.
        return new JsonCache.Entry[size];
    }
}
