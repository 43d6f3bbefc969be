/*
 * Domain action handler that ignores the response content and opens the Facebook feed through
 * FacebookLauncher, using the given context.
 */
package com.valnomex.android.domains.social.facebook;

import android.content.Context;

import com.valnomex.android.domains.DomainActionHandler;

import org.valnomex.service.runtime.common.ValnomexResponse;

public final class FacebookResponseHandler extends DomainActionHandler {
	@Override
	public final void handleAction(Context context, ValnomexResponse resp) {
		FacebookLauncher.openFeed(context);
	}
}
