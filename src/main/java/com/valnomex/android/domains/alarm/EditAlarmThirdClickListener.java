package com.valnomex.android.domains.alarm;

import android.view.View;

/**
 * Forwards a view click to the activity through showRepeatDaysDialog.
 */
final class EditAlarmThirdClickListener
    implements android.view.View.OnClickListener
{

    final EditAlarmActivity activity;

    EditAlarmThirdClickListener(EditAlarmActivity editalarmactivity)
    {
        activity = editalarmactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.showRepeatDaysDialog();
    }
}
