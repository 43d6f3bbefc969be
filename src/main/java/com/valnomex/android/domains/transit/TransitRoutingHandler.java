/*
 * Opens the route URL carried in a transit routing response with a view intent. A null response,
 * unreadable output or output with no URL all throw IllegalArgumentException with one shared
 * message, so the message does not tell which check failed.
 */
package com.valnomex.android.domains.transit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.utils.JsonUtils;

import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.transit.TransitRoutingOutput;

public final class TransitRoutingHandler extends DomainActionHandler {

    @Override
    public final void handleAction(Context context, ValnomexResponse response) {
        // send intent to google maps
        if (response == null) throw new IllegalArgumentException("Bad transit input");
        TransitRoutingOutput transitRoutingOutput = JsonUtils.extractPlatformResponse(response,
                TransitRoutingOutput.class);
        if (transitRoutingOutput == null || transitRoutingOutput.url == null)
            throw new IllegalArgumentException("Bad transit input");
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(transitRoutingOutput.url));
        // NEW_TASK is needed when the context is not an activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }
}
