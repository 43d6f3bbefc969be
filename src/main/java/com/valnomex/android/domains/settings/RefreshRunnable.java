/*
 * Rebuilds SyncSettingsFragment's calendar checkbox list from CalendarStore. Each run clears the
 * rows, adds one row per distinct calendar name, and then reschedules itself through the
 * fragment's handler. The loop starts in onResume and ends when onPause removes the callback.
 */
package com.valnomex.android.domains.settings;

import android.view.LayoutInflater;
import android.widget.CheckBox;

import com.valnomex.android.R;
import com.valnomex.android.timeline.calendar.Calendar;
import com.valnomex.android.timeline.ui.ProviderCalendarStore;

import java.util.HashSet;

final class RefreshRunnable implements Runnable {

    RefreshRunnable(SyncSettingsFragment fragment) {
        super();
        owner = fragment;
    }

    public final void run() {
        owner.contentLayout.removeAllViews();
        HashSet<String> visibleNames = new HashSet<String>();
        for (Calendar calendar : owner.calendarStore.getCalendars()) {
            // Calendars that share a name get one row, bound to the first of them in store order.
            if (!visibleNames.contains(calendar.name)) {
                visibleNames.add(calendar.name);
                CheckBox checkbox = (CheckBox) LayoutInflater.from(owner.getActivity()).inflate(R.layout.settings_accounts_cell, owner.contentLayout, false);
                checkbox.setText(calendar.name);
                // A calendar that does not sync always shows unchecked; otherwise the provider's
                // visibility setting decides.
                if (!calendar.syncEnabled) {
                    checkbox.setChecked(false);
                } else {
                    checkbox.setChecked(ProviderCalendarStore.isCalendarVisible(owner.getActivity(), calendar.id));
                }
                checkbox.setOnCheckedChangeListener(new SyncCheckListener(owner, calendar));
                owner.contentLayout.addView(checkbox);
            }
        }
        // Posting the fragment's refreshTask, which is this runnable, repeats the rebuild every
        // 3000 ms.
        owner.handler.postDelayed(owner.refreshTask, 3000L);
    }

    final SyncSettingsFragment owner;
}
