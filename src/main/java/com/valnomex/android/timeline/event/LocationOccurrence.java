/*
 * Holds one daily instant of a location reminder, as produced by
 * LocationReminderItem.occurrencesBetween; it always reports a time and is editable, and getItem
 * returns the reminder.
 */
package com.valnomex.android.timeline.event;

final class LocationOccurrence extends BaseOccurrence {
    final LocationReminderItem item;
    private long time;

    public LocationOccurrence(LocationReminderItem locationItem, long time) {
        this.item = locationItem;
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
