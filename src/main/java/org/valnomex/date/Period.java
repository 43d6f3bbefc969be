/*
 * Enumerates period units, each in singular and plural form, DAY through WEEKENDS.
 */
package org.valnomex.date;

public enum Period {
    DAY,
    WEEK,
    WEEKEND,
    MONTH,
    YEAR,
    DAYS,
    WEEKS,
    MONTHS,
    YEARS,
    WEEKENDS
}
