/*
 * Records each repeat-day tick from a multi-choice dialog into the caller's checkedItems array,
 * indexed by list position, so the caller reads the picks back from that same array.
 */
package com.valnomex.android.domains.alarm;

import android.content.DialogInterface;

final class EditAlarmRepeatDaysListener implements DialogInterface.OnMultiChoiceClickListener {
	final EditAlarmActivity activity;
	final boolean[] checkedItems;

	EditAlarmRepeatDaysListener(EditAlarmActivity _activity, boolean[] _checkedItems) {
		activity = _activity;
		checkedItems = _checkedItems;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
		checkedItems[which] = isChecked;
	}

}
