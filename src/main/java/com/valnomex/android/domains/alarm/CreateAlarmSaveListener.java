package com.valnomex.android.domains.alarm;

import android.view.View;

/**
 * Passes the set click on to the create-alarm activity, which saves the alarm.
 */
final class CreateAlarmSaveListener implements View.OnClickListener {
	final CreateAlarmActivity activity;

	/**
	 * The activity stays referenced while the set button holds this listener.
	 */
	CreateAlarmSaveListener(CreateAlarmActivity _activity) {
		activity = _activity;
	}

	@Override
	public final void onClick(View arg0) {
		activity.saveAlarm();
	}
}
