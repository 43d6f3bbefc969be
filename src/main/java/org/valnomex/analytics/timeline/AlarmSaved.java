/*
 * Timeline event for a saved alarm. Its constructor always passes TYPE_ALARM to TimelineEvent and
 * adds a daily-repeat flag and a list of weekdays.
 */
package org.valnomex.analytics.timeline;

import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@JsonAutoDetect
public class AlarmSaved extends TimelineEvent {
    public boolean repeatModeDaily;
    public List<Integer> daysOfWeek;

    /**
     * This constructor passes nothing up, so the type is whatever TimelineEvent's empty
     * constructor sets.
     */
    public AlarmSaved() { }

    public AlarmSaved(Long timelineEventTime, String timelineEventId, boolean repeatModeDaily, List<Integer> daysOfWeek) {
        super(timelineEventTime, timelineEventId, TimelineEvent.TYPE_ALARM);
        this.repeatModeDaily = repeatModeDaily;
        this.daysOfWeek = daysOfWeek;
    }
}
