/*
 * Routes a local-events response to the entertainment results screen, passing the value 2 and the
 * shared entertainment validator to the superclass. It does this only when the events tile setting
 * is on, and otherwise shows an unsupported-country error.
 */
package com.valnomex.android.domains.entertainment;

import android.content.Context;

import com.valnomex.android.domains.ActivityDomainHandler;
import com.valnomex.android.domains.TileSettings;

import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.templatation.Template;

public final class LocalEventsHandler extends ActivityDomainHandler {
    public LocalEventsHandler() {
        super(EntertainmentResultsActivity.class, 2, new EntertainmentResponseValidator());
    }

    @Override
    public final void handleActionWithTemplate(Context c, ValnomexResponse response, Template navigation) {
        // When the setting is off, the superclass handling is skipped entirely and only the error
        // is shown.
        if (TileSettings.getInstance(c).isEventsEnabled()) {
            super.handleActionWithTemplate(c, response, navigation);
        } else {
            showAsrError(c, "We currently don't support Events in your country", false);
        }
    }
}
