/*
 * Contact handler for showing a contact's photos. It routes to the photo chooser and offers no
 * fallback, so asking for a fallback intent throws IllegalArgumentException.
 */
package com.valnomex.android.domains.social.facebook;

import android.content.Context;
import android.content.Intent;

public final class FacebookShowPhotoHandler extends FacebookContactHandler {
	@Override
	protected final Class<? extends FacebookContactChooserActivity> getChooserClass() {
		return FacebookShowPhotoContactChooserActivity.class;
	}

	@Override
	protected final Intent createFallbackIntent(final Context context) {
		throw new IllegalArgumentException("Please provide a contact to show photos of");
	}
	
}
