/*
 * Handles a row tap in plain single-select mode. It looks up the tapped contact by position in the
 * fragment's list and passes it to ContactChooserActivity.selectContact. Unlike
 * AliasItemClickListener, it does not change the contact's action intent. A selection event goes
 * to analytics only when analytics is enabled.
 */
package com.valnomex.android.domains.contacts;

import android.view.View;
import android.widget.AdapterView;

import com.valnomex.android.analytics.AnalyticsService;
import com.valnomex.android.analytics.AnalyticsState;

import org.valnomex.analytics.list.ContactListSelection;

final class ContactItemClickListener implements AdapterView.OnItemClickListener {
    final ContactChooserFragment chooser;

    ContactItemClickListener(ContactChooserFragment chooser) {
        this.chooser = chooser;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ContactChooserActivity activity = (ContactChooserActivity)chooser.getDomainActivity();
        // Position maps straight to an index in chooser.contacts, the same list the adapter
        // serves.
        Contact contact = chooser.contacts.get(position);
        activity.selectContact(contact);
        chooser.getDomainActivity();
        if (AnalyticsState.isEnabled()) {
            AnalyticsService.postEvent(chooser.getDomainActivity(), new ContactListSelection(position, contact.getContactId(), contact.getDisplayName()));
        }
    }
}
