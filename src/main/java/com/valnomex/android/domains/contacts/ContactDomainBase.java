/*
 * Shared base for contact action handlers. It turns platform result ids into Contact objects and
 * opens ContactChooserActivity on them. resolveContacts looks each id up in ContactSyncService,
 * wraps every contact it finds in a new Contact, and sorts the list by display name.
 * buildChooserIntent then gives every contact an intent to view it in the system contacts app, and
 * packs the list into the chooser intent.
 */
package com.valnomex.android.domains.contacts;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;

import com.valnomex.android.domains.DomainActionHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

abstract class ContactDomainBase extends DomainActionHandler {
    protected final ArrayList<Contact> resolveContacts(Collection<String> ids) {
        // A null ids collection is treated as empty, giving an empty list and so the chooser's
        // no-contacts alert.
        Collection<String> fromNativRes = ids == null ? new ArrayList<>() : ids;
        ArrayList<Contact> contacts = new ArrayList<>();
        for (String id : fromNativRes) {
            Contact contact = ContactSyncService.getContact(id);
            // Ids with no synced contact are skipped, so the result can be shorter than the input;
            // duplicate ids give duplicate entries.
            if (contact != null) {
                contacts.add(new Contact(contact));
            }
        }
        // Sorted by display name here; the chooser fragment sorts again by Contact's natural order
        // when it receives the list.
        Collections.sort(contacts, new ContactNameComparator(this));
        return contacts;
    }

    protected static void showContacts(Context context, ArrayList<Contact> contacts) {
        startChooser(context, contacts, false);
    }

    protected static Intent buildChooserIntent(Context context, ArrayList<Contact> contacts, boolean isLocationRequest) {
        for (Contact contact : contacts) {
            Intent viewContactInfoIntent = new Intent("android.intent.action.VIEW");
            viewContactInfoIntent.setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contact.getContactId()));
            contact.setActionIntent(viewContactInfoIntent);
        }
        Intent chooserIntent = new Intent(context, ContactChooserActivity.class);
        chooserIntent.putParcelableArrayListExtra("EXTRA_CONTACTS", contacts);
        // Only a location request adds extras; the fixed text is then shown above the list.
        if (isLocationRequest) {
            chooserIntent.putExtra("EXTRA_LOCATION_REQUEST", isLocationRequest);
            chooserIntent.putExtra("EXTRA_TEXT", "Below is matching contact information");
        }
        // The context may not be an Activity, and starting an activity from a non-Activity context
        // needs the new-task flag.
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return chooserIntent;
    }

    protected static void startChooser(Context context, ArrayList<Contact> contacts, boolean isLocationRequest) {
        context.startActivity(buildChooserIntent(context, contacts, isLocationRequest));
    }
}
