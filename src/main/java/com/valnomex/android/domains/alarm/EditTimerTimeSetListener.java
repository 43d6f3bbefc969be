/*
 * Time picker callback that turns the chosen hours and minutes into the timer's duration, then
 * redraws the timer activity.
 */
package com.valnomex.android.domains.alarm;

import android.widget.TimePicker;

final class EditTimerTimeSetListener
    implements android.app.TimePickerDialog.OnTimeSetListener
{

    final EditTimerActivity activity;

    EditTimerTimeSetListener(EditTimerActivity edittimeractivity)
    {
        activity = edittimeractivity;
    }

    @Override
    public final void onTimeSet(TimePicker timepicker, int i, int j)
    {
        // Hours and minutes from the picker, converted to milliseconds
        activity.timer.setDuration((((long)i * 60L + (long)j) * 60L) * 1000L);
        // The redraw follows the update, e.g. 1 h 30 min is stored as (1 × 60 + 30) × 60 × 1000 =
        // 5,400,000 ms.
        activity.refreshDisplay();
    }
}
