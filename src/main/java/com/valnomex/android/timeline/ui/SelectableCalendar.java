/*
 * Calendar entry for selection lists, with a selected flag and a primary mark on top of
 * CalendarInfo. It orders entries by primary first, then writable, then name, and labels read-only
 * calendars in toString. Other classes use it to test writability.
 */
package com.valnomex.android.timeline.ui;

import org.valnomex.service.timeline.CalendarInfo;

public final class SelectableCalendar extends CalendarInfo implements Comparable {

    private boolean selected = false;
    private boolean primary = false;

    /**
     * Example: a primary read-only calendar "Z" sorts before a non-primary writable "A". Among
     * entries equal on both flags, names compare lexicographically.
     */
    @Override
    public final int compareTo(final Object obj) {
        final SelectableCalendar other = (SelectableCalendar) obj;
        if (primary != other.primary) {
            return primary ? -1 : 1;
        }

        if (isWritable() != other.isWritable()) {
            return isWritable() ? -1 : 1;
        }

        return getName().compareTo(((SelectableCalendar) obj).getName());
    }

    public SelectableCalendar(final CalendarInfo info) {
        super(info);
    }

    public final void markPrimary() {
        primary = true;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void setSelected(final boolean z) {
        selected = z;
    }

    /**
     * A null readonly flag counts as writable; only an explicit true makes the calendar read-only.
     */
    public final boolean isWritable() {
        return getReadonly() == null || !getReadonly();
    }

    @Override
    public final String toString() {
        // Example: a read-only calendar named "Work" displays as "Work (read-only)".
        return !isWritable() ? String.format("%s (read-only)", getName()) : getName();
    }
}
