/*
 * Contact chooser base that styles the overlay with the Facebook tile color, the Facebook icon and
 * a Facebook chooser title. Subclasses decide what picking a contact does.
 */
package com.valnomex.android.domains.social.facebook;

import android.content.res.Resources;

import com.valnomex.android.R;
import com.valnomex.android.activity.OverlayTab;
import com.valnomex.android.domains.contacts.ContactChooserActivity;

public class FacebookContactChooserActivity extends ContactChooserActivity {
	@Override
	protected final OverlayTab getOverlayTab() {
		final Resources r = getResources();
		
		return new OverlayTab(this, r.getColor(R.color.domain_tile_facebook), r.getDrawable(R.drawable.facebook_icon));
	}

	@Override
	protected final String getOverlayTitle() {
		return getString(R.string.social_facebook_contact_chooser_title);
	}
	
}
