/*
 * Enumerates day words tied to the present, such as TODAY and YESTERDAY.
 */
package org.valnomex.date;

public enum RelativeDay {
    NOW,
    TOMORROW,
    TODAY,
    TONIGHT,
    YESTERDAY
}
