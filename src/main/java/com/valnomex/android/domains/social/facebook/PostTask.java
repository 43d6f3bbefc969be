/*
 * Publishes the status text to Facebook on a background thread and reports the outcome on the post
 * button. onPreExecute schedules the first dot. postToWall posts to the chosen wall's feed, or the
 * user's own, with the stored access token. onPostExecute stops the dots and shows whether the
 * post succeeded. It logs a post event on success when analytics is on, and closes the screen one
 * second later.
 */
package com.valnomex.android.domains.social.facebook;

import android.os.AsyncTask;

import com.restfb.FacebookClient;
import com.restfb.Parameter;

import com.valnomex.android.analytics.AnalyticsState;

import org.valnomex.analytics.social.SocialPostMade;

final class PostTask extends AsyncTask<String, Object, Boolean> {
	final FacebookStatusUpdateActivity activity;

	PostTask(FacebookStatusUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Boolean doInBackground(String... params) {
		return postToWall(params);
	}

	@Override
	protected final void onPostExecute(Boolean result) {
		// Pending dots are removed first so nothing is appended after the result text.
		activity.handler3.removeCallbacks(activity.dotsRunnable);
		
		if (!activity.isFinishing()) {
			if (result) {
				activity.postButton.setText("posted");
				
				if (AnalyticsState.isEnabled()) {
					activity.trackEvent(new SocialPostMade());
				}
				
				
			}
			else {
				activity.postButton.setText("failed to post to facebook");
			}
			
			activity.handler3.postDelayed(new FinishActivityRunnable(this), 1000);
		}
	}

	private Boolean postToWall(String... params) {
		// Only the first argument is used; PostClickListener passes exactly one.
		final String messageToPost = params[0];
		
		final FacebookClient request = FacebookGraphClient.create(activity, FacebookLoginActivity.getAccessToken());
		
		try {	
			// A null wallUserId gives "me/feed", the user's own feed; otherwise the path is the
			// wall user's id followed by "/feed".
			request.publish( (activity.wallUserId != null ? activity.wallUserId : "me") + "/feed", com.restfb.types.FacebookType.class, Parameter.with("message", messageToPost));
			
			return true;
		} catch (com.restfb.exception.FacebookException e) {
		}
		
		// Reached when the Facebook exception above was caught; other exception types are not
		// caught here.
		return false;
	}

	@Override
	protected final void onPreExecute() {
		activity.handler3.postDelayed(activity.dotsRunnable, activity.dotsIntervalMs);
	}
}
