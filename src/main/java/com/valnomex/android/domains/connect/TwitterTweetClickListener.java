/*
 * Sends the user to the Twitter login screen, carrying the tweet screen as a nested intent under
 * SOCIAL_AFTER_LOGIN_INTENT. The tweet screen's MESSAGE extra is set to an empty string.
 */
package com.valnomex.android.domains.connect;

import android.content.Intent;
import android.view.View;

import com.valnomex.android.domains.social.twitter.TwitterLoginActivity;
import com.valnomex.android.domains.social.twitter.TwitterTweetActivity;

final class TwitterTweetClickListener implements View.OnClickListener {
    final SocialHelpAdapter adapter;

    TwitterTweetClickListener(SocialHelpAdapter adapter) {
        this.adapter = adapter;
    }
    public final void onClick(View view) {
        Intent twitterLoginIntent = new Intent(adapter.context, TwitterLoginActivity.class);
        final Intent intent = new Intent(adapter.context, TwitterTweetActivity.class);
        intent.putExtra("MESSAGE", "");
        // The nested tweet intent carries its own NEW_TASK flag; the one added below covers only
        // the login launch.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        twitterLoginIntent.putExtra("SOCIAL_AFTER_LOGIN_INTENT", intent);
        twitterLoginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            adapter.context.startActivity(twitterLoginIntent);
        } catch (Exception e) {
            // a failed launch is ignored
        }
    }

}
