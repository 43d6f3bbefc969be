/*
 * Responds to a help action by starting HelpActivity with the given context and response through
 * startDomainActivity.
 */
package com.valnomex.android.domains.help;

import android.content.Context;

import com.valnomex.android.domains.DomainActionHandler;

import org.valnomex.service.runtime.common.ValnomexResponse;

public final class HelpDomainHandler extends DomainActionHandler {
	@Override
	public final void handleAction(final Context context, final ValnomexResponse response) {
		startDomainActivity(HelpActivity.class, context, response);
	}
}
