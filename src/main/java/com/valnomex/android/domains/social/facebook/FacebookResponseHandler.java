package com.valnomex.android.domains.social.facebook;

import android.content.Context;

import com.valnomex.android.domains.DomainHandler2;

import org.valnomex.service.runtime.common.ValnomexResponse;

/**
 * Opens the Facebook feed, whatever the response holds.
 */
public final class FacebookResponseHandler extends DomainHandler2 {
	@Override
	public final void handleAction(Context context, ValnomexResponse resp) {
		FacebookLauncher.openFeed(context);
	}
}
