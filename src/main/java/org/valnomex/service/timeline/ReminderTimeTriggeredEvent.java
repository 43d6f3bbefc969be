/*
 * Holds a time-triggered reminder, made of an eventId, a message, a trigger time and a completed
 * flag, as a Jackson bean with fluent setters. Each setter assigns one field and returns this, so
 * an instance can be built in one chain, for example new
 * ReminderTimeTriggeredEvent().setEventId("e1").setTriggerTime(1000L). equals delegates to
 * equalsFields, which compares the four fields with null-safe rules. hashCode covers the same four
 * fields, and toString emits JSON through a shared mapper.
 */
package org.valnomex.service.timeline;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class ReminderTimeTriggeredEvent
{
    public String    eventId;

    public String    reminderMessage;

    /**
     * This field is boxed, so null means unset; no unit or range is enforced here.
     */
    public Long      triggerTime;

    public Boolean   completed;

    private static final ObjectMapper mapper = new ObjectMapper();

    public ReminderTimeTriggeredEvent()
    {
    }

    public String getEventId()
    {
        return this.eventId;
    }

    /**
     * Final, and it returns this for chaining. Passing null clears the field, and equalsFields
     * then matches that field only against another null.
     */
    public final ReminderTimeTriggeredEvent setEventId(String set)
    {
        this.eventId = set;

        return this;
    }

    public String getReminderMessage()
    {
        return this.reminderMessage;
    }

    public final ReminderTimeTriggeredEvent setReminderMessage(String set)
    {
        this.reminderMessage = set;

        return this;
    }

    public Long getTriggerTime()
    {
        return this.triggerTime;
    }

    public final ReminderTimeTriggeredEvent setTriggerTime(Long set)
    {
        this.triggerTime = set;

        return this;
    }

    public Boolean getCompleted()
    {
        return this.completed;
    }

    public final ReminderTimeTriggeredEvent setCompleted(Boolean set)
    {
        this.completed = set;

        return this;
    }

    public boolean equals(Object obj)
    {
        return obj != null && obj instanceof ReminderTimeTriggeredEvent ? this
            .equalsFields((ReminderTimeTriggeredEvent)obj) : false;
    }

    public final boolean equalsFields(ReminderTimeTriggeredEvent reminderTimeTriggeredEvent)
    {
        boolean result = false;
        if (reminderTimeTriggeredEvent != null)
        {
            boolean eventIdSet = (this.eventId != null);
            boolean otherEventIdSet = (reminderTimeTriggeredEvent.eventId != null);

            // Fields are checked in the order eventId, reminderMessage, triggerTime, completed,
            // and the first mismatch ends the check with result still false.
            if (eventIdSet == false && otherEventIdSet == false ||
                (eventIdSet && otherEventIdSet && eventId.equals(reminderTimeTriggeredEvent.eventId)))
            {
                boolean reminderMessageSet = (this.reminderMessage != null);
                boolean otherReminderMessageSet = (reminderTimeTriggeredEvent.reminderMessage != null);

                if (reminderMessageSet == false && otherReminderMessageSet == false ||
                    (reminderMessageSet && otherReminderMessageSet && reminderMessage
                        .equals(reminderTimeTriggeredEvent.reminderMessage)))
                {
                    boolean triggerTimeSet = (this.triggerTime != null);
                    boolean otherTriggerTimeSet = (reminderTimeTriggeredEvent.triggerTime != null);

                    // Long.equals compares values, so two separately boxed 1000L objects still
                    // match.
                    if (triggerTimeSet == false && otherTriggerTimeSet == false ||
                        (triggerTimeSet && otherTriggerTimeSet && triggerTime
                            .equals(reminderTimeTriggeredEvent.triggerTime)))
                    {
                        boolean completedSet = (this.completed != null);
                        boolean otherCompletedSet = (reminderTimeTriggeredEvent.completed != null);

                        // A completed of FALSE and a null completed are unequal, so an unset flag
                        // is not read as false.
                        if (completedSet == false && otherCompletedSet == false ||
                            (completedSet && otherCompletedSet && completed
                                .equals(reminderTimeTriggeredEvent.completed)))
                        {
                            result = true;
                        }
                    }
                }
            }
        }

        return result;
    }

    public String toString()
    {
        String result = "";

        try
        {
            result = mapper.writeValueAsString(this);
        } catch (Exception e)
        {
        }

        return result;
    }

    public int hashCode()
    {
        // Changing any of these four fields through a setter changes the hash, so an instance
        // already used as a HashMap key or HashSet element is no longer found under its old hash.
        return Arrays.hashCode(new Object[] { this.eventId, this.reminderMessage, this.triggerTime,
            this.completed });
    }
}
