package com.valnomex.android.domains.alarm;

import android.view.View;

/**
 * Forwards a view click to the activity through saveAlarm.
 */
final class EditAlarmFirstClickListener
    implements android.view.View.OnClickListener
{

    final EditAlarmActivity activity;

    EditAlarmFirstClickListener(EditAlarmActivity editalarmactivity)
    {
        activity = editalarmactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.saveAlarm();
    }
}
