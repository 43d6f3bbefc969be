/*
 * Click listener that makes the message field's cursor visible again, undoing the hidden cursor
 * set when the status screen opens.
 */
package com.valnomex.android.domains.social.facebook;

import android.view.View;

final class CursorShowListener implements View.OnClickListener {
	final FacebookStatusUpdateActivity activity;

	CursorShowListener(FacebookStatusUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.messageInput.setCursorVisible(true);
	}
}
