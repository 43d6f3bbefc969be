/*
 * Handles the nearby-bus-stop action only by showing an unsupported-feature error; the response is
 * never read.
 */
package com.valnomex.android.domains.transit;

import android.content.Context;

import com.valnomex.android.domains.DomainActionHandler;

import org.valnomex.service.runtime.common.ValnomexResponse;

public final class NearbyBusHandler extends DomainActionHandler {

    public NearbyBusHandler() {
    }

    @Override
    public final void handleAction(Context context, ValnomexResponse response) {
        showAsrError(context, "We currently don't support nearby bus stops", false);
    }

}
