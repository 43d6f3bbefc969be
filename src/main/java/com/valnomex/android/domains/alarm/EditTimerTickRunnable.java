/*
 * Refreshes the timer activity's display when run, and does nothing once that activity is
 * finishing.
 */
package com.valnomex.android.domains.alarm;

final class EditTimerTickRunnable
    implements Runnable
{

    final EditTimerActivity activity;

    EditTimerTickRunnable(EditTimerActivity edittimeractivity)
    {
        activity = edittimeractivity;
    }

    @Override
    public final void run()
    {
        if(!activity.isFinishing())
        {
            activity.refreshDisplay();
        }
    }
}
