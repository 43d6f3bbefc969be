/*
 * Handles the OK button of the delete dialog built by TimelineLongClickListener. It removes the
 * long-pressed occurrence's item through CalendarEventHelper, asks the shared TimelineAdapter to
 * redraw, and, when analytics is on, records a TimelineEventDeleted event with the occurrence's
 * time and the item's id and type.
 */
package com.valnomex.android.timeline.ui;

import android.content.DialogInterface;

import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.domains.calendar.CalendarEventHelper;
import com.valnomex.android.timeline.event.TimelineItem;

import org.valnomex.analytics.timeline.TimelineEventDeleted;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final TimelineLongClickListener parent;
    DeleteConfirmListener(TimelineLongClickListener parent) {
        this.parent = parent;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TimelineItem wrapped = parent.event.getItem();
        CalendarEventHelper.removeEvent(parent.adapter.activity, wrapped, false);
        // Tracking comes after the removal and the redraw, so the delete is carried out whether
        // analytics is enabled or not.
        parent.adapter.notifyDataSetChanged();
        if(parent.event != null && wrapped != null) {
            if (AnalyticsState.isEnabled()) {
                parent.adapter.activity.trackEvent(new TimelineEventDeleted(parent.event.getTime(), wrapped.getEventId(), wrapped.getType()));
            }
        }
        
    }
    
}
