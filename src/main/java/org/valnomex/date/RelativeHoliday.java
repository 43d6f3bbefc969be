package org.valnomex.date;

/**
 * A holiday that falls on a weekday of a week of a month, such as the fourth Thursday of
 * November. HolidayList reads it from the "rel" holidays of the date configuration.
 */
public final class RelativeHoliday {

    public final int week;
    public final int month;
    public final int weekday;

    /**
     * Values are stored as given; nothing here checks their ranges.
     */
    public RelativeHoliday(int week, int month, int weekday) {
        this.week = week;
        this.month = month;
        this.weekday = weekday;
    }
}
