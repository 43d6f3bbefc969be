/*
 * Sends subdomain events requests on to the results activity only when tile settings enable
 * events. Otherwise it shows the fixed unsupported-in-your-country message. The constructor passes
 * the base class the results activity, the number 4 and a response validator.
 */
package com.valnomex.android.domains.entertainment;

import android.content.Context;

import com.valnomex.android.domains.ActivityDomainHandler;
import com.valnomex.android.domains.TileSettings;

import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.templatation.Template;

public final class EntertainmentSubdomainDomain extends ActivityDomainHandler {

    public EntertainmentSubdomainDomain() {
        super(EntertainmentResultsActivity.class, 4, new EntertainmentResponseValidator());
    }

    @Override
    public final void handleActionWithTemplate(Context context, ValnomexResponse res, Template template) {
        if (TileSettings.getInstance(context).isEventsEnabled()) {
            super.handleActionWithTemplate(context, res, template);
        }
        else {
            showAsrError(context, "We currently don't support Events in your country", false);
        }
    }
}
