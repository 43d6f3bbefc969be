/*
 * Appends one dot to the post button text, then reposts itself on the activity's handler every
 * dotsIntervalMs, so the dots keep growing until its callbacks are removed.
 */
package com.valnomex.android.domains.social.facebook;

final class DotsRunnable implements Runnable {
	final FacebookStatusUpdateActivity activity;

	DotsRunnable(FacebookStatusUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.postButton.setText(activity.postButton.getText() + ".");
		
		activity.handler3.postDelayed(this, activity.dotsIntervalMs);
	}
}
