package com.valnomex.android.domains.alarm;

import android.view.View;

/**
 * Forwards a view click to the activity's deleteAlarm method.
 */
final class EditAlarmDeleteClickListener
    implements android.view.View.OnClickListener
{

    final EditAlarmActivity activity;

    /**
     * The activity is referenced until the delete button releases this listener.
     */
    EditAlarmDeleteClickListener(EditAlarmActivity editalarmactivity)
    {
        activity = editalarmactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.deleteAlarm();
    }
}
