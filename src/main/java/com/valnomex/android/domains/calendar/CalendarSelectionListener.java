/*
 * Listener that stores the user's choice as soon as an item is selected: the selected
 * SelectableCalendar's id becomes the default calendar id in the CalendarSelectionStore singleton,
 * written with the held context.
 */
package com.valnomex.android.domains.calendar;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.valnomex.android.timeline.ui.CalendarSelectionStore;
import com.valnomex.android.timeline.ui.SelectableCalendar;

final class CalendarSelectionListener implements AdapterView.OnItemSelectedListener {
    final ArrayAdapter adapter;
    final Context context;

    CalendarSelectionListener(ArrayAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The position is looked up in the held adapter, and the cast assumes every item in it is
        // a SelectableCalendar.
        SelectableCalendar item = (SelectableCalendar) adapter.getItem(i);
        String calendarId = item.getId();
        CalendarSelectionStore.getInstance().setDefaultCalendarId(context, calendarId);
    }

    /**
     * Clearing the selection leaves the stored default calendar id unchanged.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
