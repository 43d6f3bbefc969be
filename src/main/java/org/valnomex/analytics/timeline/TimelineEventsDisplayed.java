/*
 * Analytics event that summarizes a timeline display. It holds counts of reminders, calendar
 * entries, alarms and hints, plus a timelineDate. It extends AbstractEvent directly, not
 * TimelineEvent, so it carries no per-event time, id or type.
 */
package org.valnomex.analytics.timeline;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.analytics.AbstractEvent;

@JsonAutoDetect
public class TimelineEventsDisplayed extends AbstractEvent {

    /**
     * The four counts are primitive ints, so they are 0 when unset, and nothing stops a negative
     * value.
     */
    public int reminders;
    public int calendar;
    public int alarms;
    public int hints;
    /**
     * A boxed Long, so the date may be null. Its units are not defined here.
     */
    public Long timelineDate;

    /**
     * The empty constructor for Jackson: every count starts at 0 and timelineDate at null.
     */
    public TimelineEventsDisplayed() { }

    /**
     * The arguments are positional and all int, so a swap is not caught at compile time. For
     * example, (3, 2, 1, 0, d) sets reminders 3, calendar 2, alarms 1 and hints 0.
     */
    public TimelineEventsDisplayed(
            int reminders, int calendar, int alarms,
            int hints, Long timelineDate) {
        this.reminders = reminders;
        this.calendar = calendar;
        this.alarms = alarms;
        this.hints = hints;
        this.timelineDate = timelineDate;
    }

    public int getReminders() { return reminders; }
    public void setReminders(int reminders) { this.reminders = reminders; }
    public int getCalendar() { return calendar; }
    public void setCalendar(int calendar) { this.calendar = calendar; }
    public int getAlarms() { return alarms; }
    public void setAlarms(int alarms) { this.alarms = alarms; }
    public int getHints() { return hints; }
    public void setHints(int hints) { this.hints = hints; }
    public Long getTimelineDate() { return timelineDate; }
    public void setTimelineDate(Long timelineDate) { this.timelineDate = timelineDate; }
}
