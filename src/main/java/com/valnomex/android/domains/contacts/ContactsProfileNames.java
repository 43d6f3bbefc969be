/*
 * Reads the device owner's profile display name from the contacts provider and splits it into a
 * first and a last name at the first space.
 */
package com.valnomex.android.domains.contacts;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.provider.ContactsContract.Profile;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
final class ContactsProfileNames extends ProfileNames {
    String firstName;
    String lastName;

    @Override
    public final String getFirstName() {
        return firstName;
    }

    @Override
    public final String getLastName() {
        return lastName;
    }

    public ContactsProfileNames(Context context) {
        Cursor c = context.getContentResolver().query(Profile.CONTENT_URI, new String[] {
            Profile.DISPLAY_NAME
        }, null, null, null);
        // If the cursor is null, has no row, or the name is null, both names stay null, as they
        // are in the base class.
        if (c != null) {
            if (c.moveToFirst()) {
                String displayName = c.getString(c.getColumnIndex(Profile.DISPLAY_NAME));
                if (displayName != null) {
                    // "A B C" gives first name "A" and last name "B C"; a name with no space
                    // becomes the first name, with an empty last name.
                    int pos = displayName.indexOf(" ");
                    if (pos == -1) {
                        firstName = displayName;
                        lastName = "";
                    } else {
                        firstName = displayName.substring(0, pos);
                        lastName = displayName.substring(pos + 1);
                    }
                }
            }
            c.close();
        }
    }
}
