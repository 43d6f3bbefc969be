/*
 * Keeps one SelectableCalendar's selected flag in step with its checkbox. Only the in-memory
 * object changes, and CalendarAccountsFragment.onPause later saves it.
 */
package com.valnomex.android.domains.settings;

import android.widget.CompoundButton;

import com.valnomex.android.timeline.ui.SelectableCalendar;

final class CalendarCheckListener implements CompoundButton.OnCheckedChangeListener {

    CalendarCheckListener(CalendarAccountsFragment fragment, SelectableCalendar selectableCalendar) {
        super();
        owner = fragment;
        calendar = selectableCalendar;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        calendar.setSelected(isChecked);
    }

    final CalendarAccountsFragment owner;
    final SelectableCalendar calendar;
}
