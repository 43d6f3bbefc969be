/*
 * Turns the hour and minute picked in a time dialog into a LocalTime, then moves the activity's
 * alarm to the next occurrence of that time. It finishes by refreshing the activity's time text.
 */
package com.valnomex.android.domains.alarm;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import org.joda.time.LocalTime;

final class EditAlarmTimeSetListener implements TimePickerDialog.OnTimeSetListener {
	final EditAlarmActivity activity;

	EditAlarmTimeSetListener(EditAlarmActivity _activity) {
		activity = _activity;
	}

	@Override
	public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		LocalTime localTime = new LocalTime(hourOfDay, minute);
		activity.alarm.setToRingAtNextOccurrenceOfLocalTime(localTime);
		activity.updateTimeText();
	}
}
