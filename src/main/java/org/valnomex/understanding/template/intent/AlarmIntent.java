/*
 * Lists eleven Intent constants for alarm, timer and stopwatch requests, with no fields or methods
 * of their own.
 */
package org.valnomex.understanding.template.intent;

public enum AlarmIntent implements Intent {

    SET_ALARM,

    CHECK_ALARM,

    ALARM_CANCEL,

    ALARM_CANCEL_ALL,

    START_TIMER,

    PAUSE_TIMER,

    DISPLAY_TIMER,

    TIMER_CANCEL,

    START_STOPWATCH,

    DISPLAY_STOPWATCH,

    STOP_STOPWATCH;
}
