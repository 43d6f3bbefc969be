/*
 * Turns a call-phone response into an action. It matches the response's contacts against local
 * contacts, keeping one copy per phone whose label fits the requested field. A bare phone number
 * with no contacts is dialed at once. If nothing matched, an alias contact opens the contact
 * chooser. A single match whose name equals a response contact is dialed directly. Otherwise
 * CallActivity opens with the matched list.
 */
package com.valnomex.android.domains.call;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.domains.ResponseHandler;
import com.valnomex.android.domains.contacts.Contact;
import com.valnomex.android.domains.contacts.ContactChooserActivity;
import com.valnomex.android.domains.contacts.ContactSyncService;
import com.valnomex.android.domains.contacts.PhoneEntry;
import com.valnomex.android.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import org.valnomex.service.phone.CallPhoneOutput;
import org.valnomex.service.phone.ContactInfo;
import org.valnomex.service.runtime.common.ValnomexResponse;

public class CallContactHandler extends DomainActionHandler {

    /**
     * Validation of the response is delegated to CallResponseValidator, separate from the action
     * path below.
     */
    private ResponseHandler responseHandler = new CallResponseValidator();

    @Override
    public final void handleResponse(ValnomexResponse response) {
        responseHandler.onResponse(response);
    }

    @Override
    public final void handleAction(Context context, ValnomexResponse response) {
        CallPhoneOutput pOutput = JsonUtils.extractPlatformResponse(response, CallPhoneOutput.class);
        ArrayList<Contact> contacts = new ArrayList<Contact>();

        if (pOutput.contacts != null && pOutput.contacts.size() > 0) {
            // Local contacts are copied into a new list and sorted, so the offered order follows
            // Contact's natural ordering.
            ArrayList<Contact> localContacts = new ArrayList<Contact>(ContactSyncService.getAllContacts());
            if (!localContacts.isEmpty()) {
                Collections.sort(localContacts);
            }

            for (Contact localContact : localContacts) {

                // A local contact is kept only when its id appears among the response's contacts.
                if (ContactIdLookup.containsContactId(pOutput.contacts, localContact.getContactId())) {
                    // A contact with no phones is still offered, as a copy with an empty phone
                    // list.
                    if (localContact.getPhones().size() == 0) {
                        Contact copy = new Contact(localContact);
                        copy.getPhones().clear();
                        contacts.add(copy);
                    } else {
                        for (PhoneEntry entry : localContact.getPhones()) {
                            // An empty contactField matches every label. For a contact with mobile
                            // and work numbers and field "work", only one copy, holding the work
                            // number, is added.
                            if (pOutput.contactField.isEmpty() || pOutput.contactField.equalsIgnoreCase(entry.label)) {
                                Contact copy = new Contact(localContact);
                                copy.getPhones().clear();
                                // Each copy holds exactly one phone, so a contact with several
                                // matching numbers appears once per number.
                                copy.addPhone(entry);

                                contacts.add(copy);
                            }
                        }
                    }
                }
            }
        } else if (pOutput.phoneNumber != null && !pOutput.phoneNumber.isEmpty()) {
            // Reached only when the response has no contacts: the number is dialed with
            // ACTION_CALL and no list is shown.
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + pOutput.phoneNumber));
            context.startActivity(intent);
            return;
        }

        // The first alias contact wins and opens the chooser for its name. With no alias,
        // CallActivity still opens with an empty list.
        if (contacts.isEmpty()) {
            if (pOutput.contacts != null) {
                for (ContactInfo localContact : pOutput.contacts) {
                    if (localContact.isAlias) {
                        Intent intent = new Intent(context, ContactChooserActivity.class);
                        intent.putExtra("EXTRA_CHOOSE_CONTACT_FOR_ALIAS", localContact.getName());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        return;
                    }
                }
            }
        } else if (contacts.size() == 1) {
            String contactName = contacts.get(0).getDisplayName();
            // A direct call needs the matched display name to equal some response contact's name,
            // ignoring case, and the copy to have a number. Otherwise the list screen opens.
            for (ContactInfo contactInfo : pOutput.contacts) {
                if (contactInfo.getName().equalsIgnoreCase(contactName)) {
                    Collection<PhoneEntry> entries = contacts.get(0).getPhones();
                    if (entries != null && !entries.isEmpty()) {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + entries.iterator().next().number));
                        context.startActivity(intent);
                        return;
                    }
                }
            }
        }

        Intent intent = DomainActionHandler.createDomainIntent(CallActivity.class, context, response, null);
        // The extra key must match the one CallActivity.getContacts reads.
        intent.putParcelableArrayListExtra("EXTRA_CONTACTS", contacts);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
