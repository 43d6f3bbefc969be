/*
 * Opens the editor for the tapped occurrence's item, using the adapter's activity; a new instance
 * is created each time an event row is bound.
 */
package com.valnomex.android.timeline.ui;

import android.view.View;

import com.valnomex.android.timeline.event.Occurrence;

final class TimelineClickListener implements View.OnClickListener {
    final TimelineAdapter adapter;
    final Occurrence event;
    TimelineClickListener(TimelineAdapter adapter, Occurrence event) {
        this.adapter = adapter;
        this.event = event;
    }
    @Override
    public final void onClick(View view) {
        event.getItem().openEditor(adapter.activity, true);
    }
}
