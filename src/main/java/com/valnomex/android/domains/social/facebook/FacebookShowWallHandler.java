/*
 * Contact handler for showing a wall. Contacts go through the wall chooser, and the fallback
 * intent starts FacebookShowWallActivity, which opens the user's own profile.
 */
package com.valnomex.android.domains.social.facebook;

import android.content.Context;
import android.content.Intent;

public final class FacebookShowWallHandler extends FacebookContactHandler {
	@Override
	protected final Class<? extends FacebookContactChooserActivity> getChooserClass() {
		return FacebookShowWallContactChooserActivity.class;
	}

	@Override
	protected final Intent createFallbackIntent(final Context context) {
		return new Intent(context, FacebookShowWallActivity.class);
	}
}
