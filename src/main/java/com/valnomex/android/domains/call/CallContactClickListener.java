/*
 * Handles a tap on a call-contact row by dialing the contact's first phone number and reporting
 * the selection to analytics. The listener reads the tapped contact from the owning fragment's
 * contacts list by list position, so that list must be the one the fragment's adapter shows. A
 * call starts only when the first phone entry has a non-empty number; otherwise the fragment's
 * logTag hook runs instead. The analytics event is posted in both cases whenever analytics is
 * enabled.
 */
package com.valnomex.android.domains.call;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.valnomex.android.analytics.AnalyticsService;
import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.domains.contacts.Contact;
import com.valnomex.android.domains.contacts.PhoneEntry;

import java.util.Collection;

import org.valnomex.analytics.list.CallContactListSelection;

/**
 * The click listener that handles the click action on call contact list items.
 */
final class CallContactClickListener implements AdapterView.OnItemClickListener {
    final CallContactsFragment fragment;

    CallContactClickListener(CallContactsFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onItemClick(final AdapterView<?> adapterView, final View view, final int position,
            final long id) {
        Contact contact = this.fragment.contacts.get(position);
        String phoneNumber = null;

        Collection<PhoneEntry> contactNumbers = contact.getPhones();

        // Get first available phone number for contact.
        if (contactNumbers != null && contactNumbers.size() != 0) {
            // Only the first entry in the collection's iteration order is tried; later numbers are
            // not used even when this one is blank.
            PhoneEntry firstAvailableNumber = contactNumbers.iterator().next();
            if (firstAvailableNumber != null && firstAvailableNumber.number != null
                    && !firstAvailableNumber.number.isEmpty()) {
                phoneNumber = firstAvailableNumber.number;

                // ACTION_CALL places the call directly instead of opening the dialer, which on
                // Android requires the CALL_PHONE permission.
                Intent intent = new Intent(Intent.ACTION_CALL);
                // The number is read again through the same contact and first phone entry, so it
                // equals phoneNumber.
                intent.setData(Uri.parse("tel:"
                        + this.fragment.contacts.get(position).getPhones().iterator().next().number));
                this.fragment.startActivity(intent);
            }
            else {
                CallContactsFragment.logTag();
            }
        }
        else {
            CallContactsFragment.logTag();
        }

        this.fragment.getActivity();

        // phoneNumber is still null here when no usable number was found, and that null goes into
        // the event as is.
        if (AnalyticsState.isEnabled()) {
            AnalyticsService.postEvent(this.fragment.getActivity(),
                    new CallContactListSelection(position, contact.getContactId(), contact.getDisplayName(), phoneNumber));
        }
    }
}
