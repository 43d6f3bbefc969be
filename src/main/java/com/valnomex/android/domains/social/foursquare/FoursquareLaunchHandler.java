/*
 * Handles a Foursquare action by starting FoursquareLoginActivity with the venue list intent
 * nested under "SOCIAL_AFTER_LOGIN_INTENT". The login activity starts that list once it holds a
 * token. The response argument is not read.
 */
package com.valnomex.android.domains.social.foursquare;

import android.content.Context;
import android.content.Intent;

import com.valnomex.android.domains.DomainActionHandler;

import org.valnomex.service.runtime.common.ValnomexResponse;

public final class FoursquareLaunchHandler extends DomainActionHandler {

    public FoursquareLaunchHandler() {
        super();
    }

    @Override
    public final void handleAction(Context context, ValnomexResponse response) {
        Intent afterLoginIntent = new Intent(context, FoursquareLoginActivity.class);
        Intent locationListIntent = new Intent(context, FoursquareLocationListActivity.class);
        // Both intents get FLAG_ACTIVITY_NEW_TASK: the login intent because context may not be an
        // Activity, and the list intent because the login activity finishes itself before starting
        // it.
        locationListIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        afterLoginIntent.putExtra("SOCIAL_AFTER_LOGIN_INTENT", locationListIntent);
        afterLoginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(afterLoginIntent);
    }

}
