/*
 * Handles a send-text request. It first checks that the device can resolve an SMS intent, then
 * converts the response to TextSendOutput and builds candidate recipients from synced contacts
 * named in the response, plus any raw phone number it carries. With candidates, it opens the
 * contact chooser with a prepared SMS intent. With none, it either asks the user to pick a contact
 * for an alias or opens the SMS app with the message and no recipient. Each launch sets
 * FLAG_ACTIVITY_NEW_TASK so it can start from a non-activity context.
 */
package com.valnomex.android.domains.texting;

import android.content.Context;
import android.content.Intent;

import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.domains.call.ContactIdLookup;
import com.valnomex.android.domains.contacts.Contact;
import com.valnomex.android.domains.contacts.ContactChooserActivity;
import com.valnomex.android.domains.contacts.ContactSyncService;
import com.valnomex.android.domains.contacts.PhoneEntry;
import com.valnomex.android.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;

import org.valnomex.service.phone.ContactInfo;
import org.valnomex.service.phone.TextSendOutput;
import org.valnomex.service.runtime.common.ValnomexResponse;

public class TextMessageHandler extends DomainActionHandler {
    private String tag;

    public TextMessageHandler() {
        tag = TextMessageHandler.class.getSimpleName();
    }

    @Override
    public final void handleAction(Context c, ValnomexResponse response) {
        // The capability check runs before the response is inspected, so a device without an SMS
        // app fails with this message even when the response is malformed. Probing with an empty
        // body is enough, because extras play no part in intent resolution.
        if (c.getPackageManager().resolveActivity(buildSmsIntent(""), 0) == null) {
            throw new IllegalArgumentException("Texting is not available on this device");
        }

        if (response == null) {
            throw new IllegalArgumentException("ValnomexResponse is null.");
        }
        if (response.getPlatformResponse() == null) {
            throw new IllegalArgumentException("PlatformResponse is null.");
        }
        TextSendOutput r = JsonUtils.extractPlatformResponse(response, TextSendOutput.class);
        if (r == null) {
            throw new IllegalArgumentException("Error converting PlatformResponse to WeatherTotalResponse.");
        }

        r = JsonUtils.extractPlatformResponse(response, TextSendOutput.class);

        ArrayList<Contact> contacts = new ArrayList<>();
        // Get the complete list of contacts and sort it
        ArrayList<Contact> allContacts = new ArrayList<>(ContactSyncService.getAllContacts());
        if (!allContacts.isEmpty()) {
            Collections.sort(allContacts);
        }
        // Only contacts whose id appears in the response's contact list are kept, in sorted order.
        // A kept contact with three phone numbers yields three entries, each a copy with its phone
        // list cleared and then given one number.
        for (Contact contact : allContacts) {
            if (ContactIdLookup.containsContactId(r.contacts, contact.getContactId())) {
                // split the contact into one copy per phone number
                for (PhoneEntry entry : contact.getPhones()) {
                    Contact copy = new Contact(contact);
                    copy.getPhones().clear();
                    copy.addPhone(entry);
                    contacts.add(copy);
                }
            }
        }

        // An empty phoneNumber string counts as no number. Otherwise one extra entry labelled
        // "Phone Number:" is appended after every matched contact, so it always comes last in the
        // chooser.
        if (r.phoneNumber != null && !r.phoneNumber.isEmpty()) {
            Contact extra = new Contact();
            extra.setDisplayName("Phone Number:");
            extra.getPhones().clear();
            extra.addPhone(new PhoneEntry("", r.phoneNumber));
            contacts.add(extra);
        }

        // Check to see if there are any matches
        // If there are, show a chooser activity so the user picks
        // If there are no matches and an alias was found, let the user choose a contact for the alias
        // If there are no matches and no alias was found, open the default sms app with the message
        if (contacts.isEmpty()) {
            // This branch is reached only when no contact matched and no raw number was given. The
            // first contact info marked as an alias wins, and any later aliases are ignored.
            boolean aliasFound = false;
            String alias = null;
            for (ContactInfo contactInfo : r.contacts) {
                if(contactInfo.isAlias){
                    aliasFound = true;
                    alias = contactInfo.getName();
                    break;
                }
            }
            if (aliasFound) {
                Intent chooseContactActivity = new Intent(c, ContactChooserActivity.class);
                chooseContactActivity.putExtra("EXTRA_CHOOSE_CONTACT_FOR_ALIAS", alias);
                chooseContactActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                c.startActivity(chooseContactActivity);
            } else {

                c.startActivity(buildSmsIntent(r.message));
            }
        } else {
            // The chooser receives the candidate list and the prepared SMS intent under
            // EXTRA_BASE_INTENT, with multi-select mode set to 1 and phone numbers shown.
            // putParcelableArrayListExtra requires Contact to be Parcelable.
            Intent chooseContactActivity = new Intent(c, ContactChooserActivity.class);
            chooseContactActivity.putParcelableArrayListExtra("EXTRA_CONTACTS", contacts);
            chooseContactActivity.putExtra("EXTRA_BASE_INTENT", buildSmsIntent(r.message));
            chooseContactActivity.putExtra("EXTRA_MULTI_SELECT_MODE", 1);
            chooseContactActivity.putExtra("EXTRA_SHOW_PHONE_NUMBER", true);
            chooseContactActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            c.startActivity(chooseContactActivity);
        }
    }

    /**
     * Builds an implicit ACTION_VIEW intent with the "vnd.android-dir/mms-sms" type and the text
     * in the "sms_body" extra, flagged to start a new task. The same builder serves the
     * availability probe, with an empty body, and both real launches.
     */
    private static Intent buildSmsIntent(String body) {
        Intent backupIntent = new Intent(Intent.ACTION_VIEW);
        backupIntent.setType("vnd.android-dir/mms-sms");
        backupIntent.putExtra("sms_body", body);
        backupIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return backupIntent;
    }
}
