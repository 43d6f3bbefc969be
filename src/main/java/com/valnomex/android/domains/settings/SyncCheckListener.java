/*
 * Applies one checkbox change in the sync accounts list. Checking a calendar that does not sync
 * turns syncing on and saves it through CalendarStore. In every case the calendar's provider
 * visibility is set to the checked state, and unchecking leaves syncEnabled as it was.
 */
package com.valnomex.android.domains.settings;

import android.widget.CompoundButton;

import com.valnomex.android.timeline.calendar.Calendar;
import com.valnomex.android.timeline.ui.ProviderCalendarStore;

final class SyncCheckListener implements CompoundButton.OnCheckedChangeListener {

    SyncCheckListener(SyncSettingsFragment fragment, Calendar calendar2) {
        super();
        owner = fragment;
        calendar = calendar2;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (!calendar.syncEnabled && isChecked) {
            calendar.syncEnabled = true;
            owner.calendarStore.save(calendar);
        }
        ProviderCalendarStore.setCalendarVisible(owner.getActivity(), calendar.id, isChecked);
    }

    final SyncSettingsFragment owner;
    final Calendar calendar;
}
