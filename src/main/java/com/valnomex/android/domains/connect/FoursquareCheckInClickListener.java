/*
 * Sends the user to the Foursquare login screen, carrying the location-list screen as a nested
 * intent under SOCIAL_AFTER_LOGIN_INTENT.
 */
package com.valnomex.android.domains.connect;

import android.content.Intent;
import android.view.View;

import com.valnomex.android.domains.social.foursquare.FoursquareLocationListActivity;
import com.valnomex.android.domains.social.foursquare.FoursquareLoginActivity;

final class FoursquareCheckInClickListener implements View.OnClickListener {
    final SocialHelpAdapter adapter;

    FoursquareCheckInClickListener(SocialHelpAdapter adapter) {
        this.adapter = adapter;
    }
    public final void onClick(View view) {
        Intent foursquareLoginIntent = new Intent(adapter.context, FoursquareLoginActivity.class);
        final Intent intent = new Intent(adapter.context, FoursquareLocationListActivity.class);
        // The nested intent needs its own NEW_TASK flag, because the flag added further down
        // applies only to launching the login screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        foursquareLoginIntent.putExtra("SOCIAL_AFTER_LOGIN_INTENT", intent);

        foursquareLoginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(foursquareLoginIntent);
    }

}
