/*
 * One timed appearance of a timeline item, linking back through getItem.
 */
package com.valnomex.android.timeline.event;

public interface Occurrence {
    TimelineItem getItem();

    long getTime();

    boolean hasTime();

    boolean isEditable();
}
