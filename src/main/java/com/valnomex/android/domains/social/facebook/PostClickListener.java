/*
 * On a tap of post, locks the message field and the button and shows the switcher's second child.
 * It then starts the post task with the current text.
 */
package com.valnomex.android.domains.social.facebook;

import android.view.View;

final class PostClickListener implements View.OnClickListener {
	final FacebookStatusUpdateActivity activity;

	PostClickListener(FacebookStatusUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.messageInput.setEnabled(false);
		activity.postSwitcher.setDisplayedChild(1);
		activity.postButton.setEnabled(false);
		
		String post = activity.messageInput.getText().toString();
		
		activity.postTask.execute(post);
	}
}
