/*
 * Weekdays start from SUNDAY, so each ordinal plus one equals Calendar's DAY_OF_WEEK value.
 */
package org.valnomex.date;

public enum Weekday {
    SUNDAY,
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY
}
