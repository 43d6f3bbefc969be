package com.valnomex.android.domains.alarm;

import android.view.View;

/**
 * Passes the delete click on to the create-alarm activity.
 */
final class CreateAlarmDeleteListener implements View.OnClickListener {
	final CreateAlarmActivity activity;

	CreateAlarmDeleteListener(CreateAlarmActivity _activity) {
		activity = _activity;
	}

	@Override
	public final void onClick(View arg0) {
		CreateAlarmActivity.handleDeleteClick(activity);
	}
}
