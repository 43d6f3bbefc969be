/*
 * Wraps a timer model as a timeline item that has no occurrence, so the inherited
 * occurrencesBetween returns an empty list and getTimeMillis returns null. Every timer item
 * reports the same fixed event id: on its card, as its id, and to the editor.
 */
package com.valnomex.android.timeline.event;

import android.content.Context;
import android.content.Intent;

import com.valnomex.android.domains.alarm.EditTimerActivity;
import com.valnomex.android.domains.alarm.TimerModelObject;
import com.valnomex.android.domains.alarm.TimerTimelineItem;
import com.valnomex.android.timeline.storage.TimelineRecord;
import com.valnomex.android.timeline.ui.CardRenderer;

public final class TimerItem extends TimelineItem {
    /**
     * Fixed id shared by all timer items, not taken from the model.
     */
    public static String TIMER_EVENT_ID = "227d7494-3cce-4f0f-8d35-c8f66d508220";
    private TimerModelObject timer;

    @Override
    public final Object getModel() {
        return this.timer;
    }

    TimerItem(String serializedData, TimerModelObject timer) {
        super(serializedData);
        this.timer = timer;
    }

    @Override
    public final TimelineRecord toCard() {
        // Passes null and an empty string where other items pass a time and a message.
        return new TimelineRecord(toString(), null, "", TIMER_EVENT_ID, false);
    }

    @Override
    public final String getEventId() {
        return TIMER_EVENT_ID;
    }

    @Override
    public final String getType() {
        return "timer";
    }

    @Override
    public final void openEditor(Context context, boolean comeFromCalendar) {
        Intent intent = new Intent(context, EditTimerActivity.class);
        intent.putExtra("EditTimerActivity.EXTRA_EVENT_ID", TIMER_EVENT_ID);
        context.startActivity(intent);
    }

    @Override
    public final Occurrence getOccurrence() {
        return null;
    }

    public final TimerModelObject getTimer() {
        return this.timer;
    }

    @Override
    public final CardRenderer createDetailView() {
        return new TimerTimelineItem(this.timer);
    }
}
