package com.valnomex.android.domains.alarm;

import android.view.View;

/**
 * Forwards a view click to the activity through saveAlarm.
 */
final class EditAlarmSaveClickListener
    implements android.view.View.OnClickListener
{

    final EditAlarmActivity activity;

    EditAlarmSaveClickListener(EditAlarmActivity editalarmactivity)
    {
        activity = editalarmactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.saveAlarm();
    }
}
