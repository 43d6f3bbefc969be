/*
 * Handles long presses on timeline cards by showing a delete confirmation whose OK button runs
 * DeleteConfirmListener, with this listener as its parent supplying the adapter and occurrence.
 */
package com.valnomex.android.timeline.ui;

import android.app.AlertDialog;
import android.view.View;

import com.valnomex.android.timeline.event.CalendarItem;
import com.valnomex.android.timeline.event.Occurrence;

final class TimelineLongClickListener implements View.OnLongClickListener {
    final TimelineAdapter adapter;
    final Occurrence event;
    TimelineLongClickListener(TimelineAdapter adapter, Occurrence event) {
        this.adapter = adapter;
        this.event = event;
    }
    @Override
    public final boolean onLongClick(View view) {
        // Non-editable occurrences get no dialog, yet the press is still consumed.
        if (event.isEditable()) {
            AlertDialog alert = new AlertDialog.Builder(adapter.activity).create();
            alert.setTitle("Delete");
            alert.setMessage(event instanceof CalendarItem ? "Are you sure? Event will also be deleted from Google Calendar" : "Are you sure?");
            alert.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DeleteConfirmListener(this));
            alert.show();
        }
        // Returning true marks the long press as handled, so no normal click follows it.
        return true;
    }
}
