/*
 * Dialog button listener that cancels the dialog whose button was pressed, whatever the button
 * index.
 */
package com.valnomex.android.domains.alarm;

import android.content.DialogInterface;

final class DialogCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    final EditAlarmActivity activity;

    DialogCancelListener(EditAlarmActivity editalarmactivity)
    {
        activity = editalarmactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
    }
}
