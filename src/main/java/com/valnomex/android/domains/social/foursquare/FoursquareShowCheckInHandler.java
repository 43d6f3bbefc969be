package com.valnomex.android.domains.social.foursquare;

import android.content.Context;
import android.net.Uri;

import com.valnomex.android.domains.DomainActionHandler;

import org.valnomex.service.runtime.common.ValnomexResponse;

/**
 * Opens Foursquare itself, in its app or the browser, where friends' recent check-ins are shown.
 */
public final class FoursquareShowCheckInHandler extends DomainActionHandler {

    @Override
    public final void handleAction(Context context, ValnomexResponse response) {
        // The response is not read; every call opens the same address.
        openUri(context, Uri.parse("https://foursquare.com"));
    }
}
