/*
 * Gives every contacts overlay screen the contacts tile colour, the contact icon and the contacts
 * title. Subclasses such as the chooser and alias screens only supply their content fragment.
 */
package com.valnomex.android.domains.contacts;

import android.content.res.Resources;

import com.valnomex.android.R;
import com.valnomex.android.activity.MetroOverlayActivity;

public abstract class ContactsOverlayActivity extends MetroOverlayActivity {

    @Override
    protected com.valnomex.android.activity.OverlayTab getOverlayTab() {
        Resources r = getResources();
        return new com.valnomex.android.activity.OverlayTab(this, r.getColor(R.color.domain_tile_contacts), r.getDrawable(R.drawable.contact_icon));
    }

    @Override
    protected String getOverlayTitle() {
        return getString(R.string.domain_contacts);
    }
}
