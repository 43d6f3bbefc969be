/*
 * Answers every response with the fixed unsupported-events-in-your-country message and never hands
 * off to the base class. The constructor still registers the results activity and a validator with
 * that base class.
 */
package com.valnomex.android.domains.entertainment;

import android.content.Context;

import com.valnomex.android.domains.ActivityDomainHandler;

import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.templatation.Template;

public final class EntertainmentFallbackDomain extends ActivityDomainHandler {

    public EntertainmentFallbackDomain() {
        super(EntertainmentResultsActivity.class, new EntertainmentResponseValidator());
    }

    @Override
    public final void handleActionWithTemplate(Context context, ValnomexResponse res, Template template) {
        showAsrError(context, "We currently don't support Events in your country", false);
    }
}
