package com.valnomex.android.domains.social.facebook;

/**
 * Closes the activity after the share dialog, whatever the outcome.
 */
final class LoginFinishListener implements com.facebook.a.d {
	final FacebookLoginActivity activity;

	LoginFinishListener(FacebookLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a() {
		// Guards against finishing twice.
		if (!activity.isFinishing()) {
			activity.finish();
		}
	}

	@Override
	public final void c() {
		if (!activity.isFinishing()) {
			activity.finish();
		}
	}
	
	@Override
	public final void b() {
		if (!activity.isFinishing()) {
			activity.finish();
		}
	}

	@Override
	public final void d() {
		if (!activity.isFinishing()) {
			activity.finish();
		}
	}
}
