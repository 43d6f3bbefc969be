/*
 * Opens the picked contact's Facebook photos. A contact without an id gets an "Invalid contact"
 * toast instead. The chooser finishes either way.
 */
package com.valnomex.android.domains.social.facebook;

import android.widget.Toast;

import com.valnomex.android.domains.contacts.Contact;

public class FacebookShowPhotoContactChooserActivity extends FacebookContactChooserActivity {
	@Override
	protected final void selectContact(final Contact contact) {
		final String contactId = contact.getContactId();
		
		if (contactId == null) {
			Toast.makeText(this, "Invalid contact", Toast.LENGTH_SHORT).show();
		}
		else {
			FacebookLauncher.openPhotos(this, contactId);
		}
		
		finish();
	}
}
