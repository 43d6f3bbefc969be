package com.valnomex.android.domains.alarm;

import android.view.View;

/**
 * Forwards a view click to the timer activity through showTimePicker.
 */
final class EditTimerClickListener
    implements android.view.View.OnClickListener
{

    final EditTimerActivity activity;

    EditTimerClickListener(EditTimerActivity edittimeractivity)
    {
        activity = edittimeractivity;
    }

    @Override
    public final void onClick(View view)
    {
        EditTimerActivity.showTimePicker(activity);
    }
}
