package org.valnomex.analytics.timeline;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@JsonAutoDetect
public class TimerSaved extends TimelineEvent {
    /**
     * Time left on the timer when it was saved.
     */
    public Long duration;

    /**
     * Always sets TYPE_TIMER; duration is a boxed Long, so null is allowed.
     */
    public TimerSaved(Long timelineEventTime, String timelineEventId, Long duration) {
        super(timelineEventTime, timelineEventId, TimelineEvent.TYPE_TIMER);
        this.duration = duration;
    }
}
