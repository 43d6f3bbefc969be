/*
 * Supplies the user's first and last name; this base version knows neither and returns null for
 * both.
 */
package com.valnomex.android.domains.contacts;

import android.content.Context;
import android.os.Build;

public class ProfileNames {

    public String getFirstName() {
        return null;
    }

    public String getLastName() {
        return null;
    }

    protected ProfileNames() {
    }

    /**
     * Profile data in the contacts provider exists from Ice Cream Sandwich onward.
     */
    public static ProfileNames create(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return new ContactsProfileNames(context);
        } else {
            return new ProfileNames();
        }
    }
}
