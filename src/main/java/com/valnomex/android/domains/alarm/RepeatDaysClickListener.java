/*
 * Writes seven flags into the alarm's repeat days, updates the repeat-days button text and
 * dismisses the dialog.
 */
package com.valnomex.android.domains.alarm;

import android.content.DialogInterface;

final class RepeatDaysClickListener
    implements android.content.DialogInterface.OnClickListener
{

    final EditAlarmActivity activity;
    /**
     * Held by reference and read only on click, so later edits to the array are applied; it needs
     * at least seven entries.
     */
    final boolean days[];

    RepeatDaysClickListener(EditAlarmActivity editalarmactivity, boolean aflag[])
    {
        activity = editalarmactivity;
        days = aflag;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // Days are numbered from 1 to 7
        for(i = 0; i < 7; i++)
        {
            activity.alarm.setRepeatDay(i + 1, days[i]);
        }

        activity.repeatDaysButton.setText(activity.alarm.getRepeatDaysText());
        dialoginterface.dismiss();
    }
}
