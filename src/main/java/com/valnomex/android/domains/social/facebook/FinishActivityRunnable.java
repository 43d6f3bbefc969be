/*
 * Delayed step that closes its PostTask's status activity unless that activity is already
 * finishing.
 */
package com.valnomex.android.domains.social.facebook;

final class FinishActivityRunnable implements Runnable {
	final PostTask task;

	FinishActivityRunnable(PostTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		if (!task.activity.isFinishing()) {
			task.activity.finish();
		}
	}
}
