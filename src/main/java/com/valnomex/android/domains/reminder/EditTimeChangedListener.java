package com.valnomex.android.domains.reminder;

import com.valnomex.android.view.DatePickerListener;

import java.util.Calendar;

import org.d.a.aa;
import org.d.a.d_2;

final class EditTimeChangedListener implements DatePickerListener {
    final ReminderEditActivity activity;

    EditTimeChangedListener(final ReminderEditActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onTimeChanged(Calendar dateTime) {
        // Keeps the draft's existing date when one is set and only replaces the time.
        d_2 temp = activity.draft.date;
        org.d.a.w dateTime1 = temp != null ? temp.h() : org.d.a.w.a();
        activity.draft.date = dateTime1.a(aa.a(dateTime));
        activity.reload();
    }
}
