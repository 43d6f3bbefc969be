/*
 * Turns a platform response that carries Facebook contacts into a contact chooser screen that is
 * reached through Facebook login. handleAction pulls the FacebookResponse out of the response and
 * builds one of two intents: a chooser intent holding the contacts, or a fallback intent supplied
 * by the subclass. It then nests that intent as an extra inside an intent for
 * FacebookLoginActivity and starts the login screen, so the next screen travels with the login.
 * Subclasses choose the chooser activity class and the fallback intent.
 */
package com.valnomex.android.domains.social.facebook;

import android.content.Context;
import android.content.Intent;

import com.valnomex.android.domains.contacts.Contact;
import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.utils.JsonUtils;

import java.util.ArrayList;

import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.socialnetwork.FacebookContact;
import org.valnomex.service.socialnetwork.FacebookResponse;

abstract class FacebookContactHandler extends DomainActionHandler {

    /**
     * Activity class started with the contact list; each subclass picks its own chooser.
     */
    protected abstract Class<? extends FacebookContactChooserActivity> getChooserClass();

    /**
     * Used only when the response has no contact list at all (null); an empty list still goes to
     * the chooser.
     */
    protected abstract Intent createFallbackIntent(Context context);

    @Override
    public void handleAction(Context context, ValnomexResponse response) {
        Intent chooserActivityIntent;
        FacebookResponse facebookResponse = JsonUtils.extractPlatformResponse(response, FacebookResponse.class);
        // A response without an extractable FacebookResponse is treated as a caller error and
        // aborts with IllegalArgumentException before anything is started.
        if (facebookResponse == null) {
            throw new IllegalArgumentException("null FacebookResponse");
        } else if (facebookResponse.getContact() == null) {
            chooserActivityIntent = createFallbackIntent(context);
        } else {
            ArrayList<Contact> contacts = new ArrayList<Contact>();
            for (FacebookContact facebookContact : facebookResponse.getContact()) {
                // Facebook ID is crucial to the existence of a contact here
                if (facebookContact.getId() != null) {
                    Contact contact = new Contact();
                    contact.setContactId(facebookContact.getId());
                    contact.setDisplayName(facebookContact.getName());
                    contacts.add(contact);
                }
            }
            chooserActivityIntent = new Intent(context, getChooserClass());
            // Contact must be Parcelable for this call to compile; the list may be empty if every
            // contact lacked an id.
            chooserActivityIntent.putParcelableArrayListExtra("EXTRA_CONTACTS", contacts);
            chooserActivityIntent.putExtra("EXTRA_SHOW_EMAIL", false);
            chooserActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        Intent loginIntent = new Intent(context, FacebookLoginActivity.class);
        loginIntent.putExtra("FacebookActivity.EXTRA_POST_LOGIN_INTENT", chooserActivityIntent);
        // The outer intent is started here, so it needs FLAG_ACTIVITY_NEW_TASK whenever context is
        // not an Activity; the nested intent carries its own flag for when it is started later.
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(loginIntent);
    }
}
