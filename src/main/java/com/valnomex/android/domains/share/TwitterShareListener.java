package com.valnomex.android.domains.share;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.valnomex.android.analytics.MixpanelTracker;
import com.valnomex.android.analytics.events.ShareEvent;
import com.valnomex.android.domains.social.twitter.TwitterLoginActivity;
import com.valnomex.android.domains.social.twitter.TwitterTweetActivity;

/**
 * Tweets through the installed Twitter app, or else through the app's own login and tweet screens.
 */
public class TwitterShareListener extends BaseShareListener {
	private static String TAG = TwitterShareListener.class.getSimpleName();

	private final Context context;

	/**
	 * Constructor that takes in the data to share and the OnClickListeners UI context.
	 *  
	 * @param context
	 * 		The UI {@link Context}, used to launch the twitter app
	 * @param shareInfo
	 * 		The {@link ShareData} that has the data to share.
	 */
	public TwitterShareListener(Context context, ShareData shareInfo) {
		super(shareInfo);
		this.context = context;
	}

	@Override
    public void onClick(View view) {
		super.onClick(view);
		shareOnTwitter(context, twitterText);
       
		// Analytics
		MixpanelTracker.trackEvent(new ShareEvent("TWEET"));
    }
	
	/**
	 * A static method to launch the twitter share UI with given params.
	 * 
	 * @param context
	 * 		The calling UI {@link Context}
	 * @param message
	 * 		The {@link String} to pre-populate the twitter share message with
	 */
	public static void shareOnTwitter(Context context, String message) {
		final Intent twitterIntent = new Intent(Intent.ACTION_SEND);
        twitterIntent.setType("text/plain");
        twitterIntent.putExtra(Intent.EXTRA_TEXT, message);
        // Limiting the intent to the Twitter package makes startActivity throw when that app is
        // missing, which selects the fallback.
        twitterIntent.setPackage("com.twitter.android");
        twitterIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
        	// Builds a share intent for use with Android Twitter client integration
            context.startActivity(twitterIntent);
        } catch (Exception e) {
            // No twitter client was found that supports share intents, so let's try a backup approach
            final Intent loginIntent = new Intent(context, TwitterLoginActivity.class);
            final Intent tweetIntent = new Intent(context, TwitterTweetActivity.class);
            tweetIntent.putExtra("MESSAGE", message);
            tweetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The login activity receives the tweet intent as an extra to run once sign-in
            // finishes, so the message is passed along.
            loginIntent.putExtra("SOCIAL_AFTER_LOGIN_INTENT", tweetIntent);
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A failure here is only logged; the user gets no feedback.
            try {
                // We don't have twitter at all just log in and/or send a tweet.
                context.startActivity(loginIntent);
            } catch (Exception ex) {
                Log.e(TAG, "Something went wrong, unable to share a tweet", ex);
            }
        }
	}
}
