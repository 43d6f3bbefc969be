/*
 * Opens a map for a transit location action. It uses the URL from the parsed location output or,
 * when that output has no URL, a map query at the phone's current GPS coordinates. A null
 * response, unreadable output or missing GPS fix each throw IllegalArgumentException before
 * anything is started.
 */
package com.valnomex.android.domains.transit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.location.LocationHelper;
import com.valnomex.android.utils.JsonUtils;

import org.valnomex.service.runtime.common.GpsData;
import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.transit.TransitLocationOutput;

public final class TransitLocationHandler extends DomainActionHandler {

    @Override
    public final void handleAction(Context context, ValnomexResponse response) {
        if (response == null) throw new IllegalArgumentException("Valnomex response was null");

        TransitLocationOutput output = JsonUtils.extractPlatformResponse(response,
                TransitLocationOutput.class);
        if (output == null) throw new IllegalArgumentException("Platform response was null");

        Uri url;

        String urlString = output.getUrl();
        if (urlString == null) {
            GpsData latLong = LocationHelper.getLocation();
            if (latLong != null) {
                // The query joins latitude and longitude with a plus sign at zoom 14; for example
                // 43.6 and -79.4 give q=43.6+-79.4.
                urlString = "https://maps.google.ca/maps?z=14&t=m&q=" +
                        latLong.latitude + "+" + latLong.longitude;
                url = Uri.parse(urlString);
            } else {
                throw new IllegalArgumentException("Phone GPS is null");
            }
        } else {
            url = Uri.parse(urlString);
        }

        Intent i = new Intent(Intent.ACTION_VIEW, url);
        // NEW_TASK is needed when the given context is not an activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

}
