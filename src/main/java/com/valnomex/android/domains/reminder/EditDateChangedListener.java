package com.valnomex.android.domains.reminder;

import com.valnomex.android.view.CalendarCallback;

import java.util.Calendar;

import org.d.a.aa;
import org.d.a.d_2;

final class EditDateChangedListener implements CalendarCallback {
    final ReminderEditActivity activity;

    EditDateChangedListener(final ReminderEditActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onCalendarSelected(final Calendar dateTime){
        // Keeps the draft's existing time when one is set and only replaces the date.
        d_2 temp = activity.draft.date;
        aa localTime = temp != null ? temp.i() : aa.a().c();
        activity.draft.date = org.d.a.w.a(dateTime).a(localTime);
        activity.reload();
    }
}
