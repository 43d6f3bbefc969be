/*
 * Seven timeline event categories, including ALL, each tagged with a fixed integer code from 0 to
 * 6 in declaration order.
 */
package org.valnomex.service.timeline;

public enum TimelineEventCategory {
    ALL(0),
    BASE(1),
    ALARM(2),
    CALENDAR(3),
    TIME_REMINDER(4),
    LOCATION_REMINDER(5),
    GENERIC_EVENT(6);

    private final int _code;

    private TimelineEventCategory(int code) {
        this._code = code;
    }
}
