/*
 * Sends the user to the Facebook login screen and packs the status-update screen inside that login
 * intent. The update screen is handed to the login screen rather than started directly.
 */
package com.valnomex.android.domains.connect;

import android.content.Intent;
import android.view.View;

import com.valnomex.android.domains.social.facebook.FacebookLoginActivity;
import com.valnomex.android.domains.social.facebook.FacebookStatusUpdateActivity;

final class FacebookStatusClickListener implements View.OnClickListener {
    final SocialHelpAdapter adapter;

    FacebookStatusClickListener(SocialHelpAdapter adapter) {
        this.adapter = adapter;
    }
    public final void onClick(View view) {
        // The text extra is set to an empty string.
        final Intent intent = new Intent(adapter.context, FacebookStatusUpdateActivity.class);
        intent.putExtra("FacebookStatusUpdateActivity.EXTRA_TEXT", "");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Intent loginIntent = new Intent(adapter.context, FacebookLoginActivity.class);
        // Facebook uses this key; the Foursquare and Twitter listeners use
        // SOCIAL_AFTER_LOGIN_INTENT instead.
        loginIntent.putExtra("FacebookActivity.EXTRA_POST_LOGIN_INTENT", intent);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(loginIntent);
    }

}
