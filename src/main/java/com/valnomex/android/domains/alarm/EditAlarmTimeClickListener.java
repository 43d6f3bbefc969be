package com.valnomex.android.domains.alarm;

import android.view.View;

/**
 * Forwards a view click to the activity through showTimePicker.
 */
final class EditAlarmTimeClickListener
    implements android.view.View.OnClickListener
{

    final EditAlarmActivity activity;

    /**
     * The activity stays reachable for as long as the time view holds this listener.
     */
    EditAlarmTimeClickListener(EditAlarmActivity editalarmactivity)
    {
        activity = editalarmactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.showTimePicker();
    }
}
