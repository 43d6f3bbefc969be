/*
 * Holds one ring instant of an alarm, as produced per matching day by
 * AlarmItem.occurrencesBetween; it always reports a time and is editable, and getItem leads back
 * to the alarm.
 */
package com.valnomex.android.timeline.event;

public final class AlarmOccurrence implements Occurrence {
    private long time;
    final AlarmItem item;

    public AlarmOccurrence(AlarmItem alarmItem, long time) {
        this.item = alarmItem;
        this.time = time;
    }

    @Override
    public final TimelineItem getItem() {
        return this.item;
    }

    @Override
    public final long getTime() {
        return this.time;
    }

    @Override
    public final boolean hasTime() {
        return true;
    }

    @Override
    public final boolean isEditable() {
        return true;
    }
}
