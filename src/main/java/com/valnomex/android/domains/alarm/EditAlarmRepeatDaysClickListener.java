/*
 * Click handler tied at construction to one EditAlarmActivity; every click on the view it is
 * attached to opens that activity's repeat-days dialog.
 */
package com.valnomex.android.domains.alarm;

import android.view.View;

/**
 * Forwards a view click to the activity through showRepeatDaysDialog.
 */
final class EditAlarmRepeatDaysClickListener
    implements android.view.View.OnClickListener
{

    final EditAlarmActivity activity;

    EditAlarmRepeatDaysClickListener(EditAlarmActivity editalarmactivity)
    {
        activity = editalarmactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.showRepeatDaysDialog();
    }
}
