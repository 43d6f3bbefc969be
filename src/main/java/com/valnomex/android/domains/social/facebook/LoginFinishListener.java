/*
 * Listener for the share feed dialog opened after login. Whether the dialog completes, fails,
 * returns a Facebook error or is cancelled, it closes the login activity, skipping the call if it
 * is already finishing.
 */
package com.valnomex.android.domains.social.facebook;

final class LoginFinishListener implements com.facebook.android.Facebook.DialogListener {
	final FacebookLoginActivity activity;

	LoginFinishListener(FacebookLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onComplete(android.os.Bundle values) {
		if (!activity.isFinishing()) {
			activity.finish();
		}
	}

	@Override
	public final void onError(com.facebook.android.DialogError e) {
		if (!activity.isFinishing()) {
			activity.finish();
		}
	}
	
	@Override
	public final void onFacebookError(com.facebook.android.FacebookError e) {
		if (!activity.isFinishing()) {
			activity.finish();
		}
	}

	@Override
	public final void onCancel() {
		if (!activity.isFinishing()) {
			activity.finish();
		}
	}
}
