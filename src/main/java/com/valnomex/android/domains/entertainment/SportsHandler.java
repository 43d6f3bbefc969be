/*
 * Routes a sports response to the entertainment results screen, passing the value 5 and the shared
 * entertainment validator to the superclass.
 */
package com.valnomex.android.domains.entertainment;

import android.content.Context;

import com.valnomex.android.domains.ActivityDomainHandler;
import com.valnomex.android.domains.TileSettings;

import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.templatation.Template;

public final class SportsHandler extends ActivityDomainHandler {
    public SportsHandler() {
        super(EntertainmentResultsActivity.class, 5, new EntertainmentResponseValidator());
    }

    @Override
    public final void handleActionWithTemplate(Context c, ValnomexResponse response, Template navigation) {
        // Sports is gated by the same events setting as the events handlers, and only the error
        // text differs. When the setting is off, the superclass handling is skipped and only the
        // error is shown.
        if (TileSettings.getInstance(c).isEventsEnabled()) {
            super.handleActionWithTemplate(c, response, navigation);
        } else {
            showAsrError(c, "We currently don't support Sports in your country", false);
        }
    }
}
