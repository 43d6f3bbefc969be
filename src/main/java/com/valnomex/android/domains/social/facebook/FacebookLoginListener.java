/*
 * Receives the outcome of the authorize flow started by FacebookLoginActivity. On success it saves
 * the session token and expiry under the keys onCreate reads back, logs a login event when
 * analytics is enabled, and continues with completeLogin(true). An error, a Facebook error or a
 * cancel just closes the activity.
 */
package com.valnomex.android.domains.social.facebook;

import android.content.SharedPreferences;

import com.valnomex.android.analytics.AnalyticsState;

import org.valnomex.analytics.social.SocialLogin;

final class FacebookLoginListener implements com.facebook.android.Facebook.DialogListener {
	final FacebookLoginActivity activity;

	FacebookLoginListener(FacebookLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onComplete(android.os.Bundle values) {
		SharedPreferences.Editor edit = activity.preferences.edit();
		edit.putString("FacebookLoginActivity.token", FacebookLoginActivity.session.getAccessToken());
		edit.putLong("FacebookLoginActivity.token_expires", FacebookLoginActivity.session.getAccessExpires());
		// Committed before completeLogin so a later launch can restore the session without asking
		// the user again.
		edit.commit();
		
		if (AnalyticsState.isEnabled()) {
			activity.trackEvent(new SocialLogin());
		}
		
		activity.completeLogin(true);
	}

	@Override
	public final void onError(com.facebook.android.DialogError e) {
		activity.finish();
	}
	
	@Override
	public final void onFacebookError(com.facebook.android.FacebookError e) {
		activity.finish();
	}

	@Override
	public final void onCancel() {
		activity.finish();
	}
}
