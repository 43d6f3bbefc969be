/*
 * Timeline event that extends AlarmSaved with an enabled flag. The time, id, repeat mode and days
 * of week all go to AlarmSaved's constructor.
 */
package org.valnomex.analytics.timeline;

import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@JsonAutoDetect
public class AlarmToggled extends AlarmSaved {

    public boolean enabled;

    public AlarmToggled(
            Long timelineEventTime, String timelineEventId,
            boolean repeatModeDaily, List<Integer> daysOfWeek,
            boolean enabled) {
        // daysOfWeek is handed to the parent as the same list reference.
        super(timelineEventTime, timelineEventId, repeatModeDaily, daysOfWeek);
        this.enabled = enabled;
    }

    /**
     * The empty constructor for Jackson; enabled defaults to false because it is a primitive.
     */
    public AlarmToggled() { }

    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
