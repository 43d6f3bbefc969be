/*
 * Holds one timeline event as a flat set of nullable public fields, read through plain getters and
 * written out as JSON by a Jackson mapper shared by every instance. equals delegates to
 * fieldsEqual, which compares all eleven fields and counts two nulls as equal. hashCode hashes the
 * same eleven fields in one array, so equal events always hash alike. toString serializes the
 * current field values, so it reflects any change made directly to the public fields.
 */
package org.valnomex.service.timeline;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * With auto-detection the public fields and their matching getters name the same JSON properties,
 * so each value appears once under its field name.
 */
@JsonAutoDetect
public class GenericEvent {
    /**
     * One mapper serves every instance's toString; it is not configured here, so output follows
     * Jackson's default settings.
     */
    private static final ObjectMapper mapper = new ObjectMapper();

    public String eventId;
    public String title;
    public String summary;
    public String body;
    public String contactName;
    public String genericId;
    public String allDayStart;
    public Long startTime;
    public Long duration;
    public Boolean allDay;
    public EventSource eventType;

    public String getEventId() 
    {
        return eventId;
    }

    public String getTitle() 
    {
        return title;
    }

    public String getSummary() 
    {
        return summary;
    }

    public String getBody() 
    {
        return body;
    }

    public String getContactName() 
    {
        return contactName;
    }

    public String getGenericId() 
    {
        return genericId;
    }

    public String getAllDayStart() 
    {
        return allDayStart;
    }

    public Long getStartTime() 
    {
        return startTime;
    }

    public Long getDuration() 
    {
        return duration;
    }

    public Boolean getAllDay() 
    {
        return allDay;
    }

    /**
     * Jackson ignores this getter, so serializing an event adds no extra eventTypeString property;
     * it gives the text form of eventType, or null when no type is set.
     */
    @JsonIgnore
    public String getEventTypeString() 
    {
        return (eventType == null) ? null : eventType.toString();
    }

    public EventSource getEventType() 
    {
        return eventType;
    }


    
    /**
     * Any GenericEvent, including a subclass instance, is handed to fieldsEqual; null and objects
     * of other types give false.
     */
    @Override public boolean equals(Object obj) {
        if (obj != null && obj instanceof GenericEvent) {
            return fieldsEqual((GenericEvent)obj);
        } else {
            return false;
        }
    }

    /**
     * Final, so subclasses cannot change what equality means. For each field, both sides must be
     * null, or both must be non-null and equal; for example, title "A" against null is unequal,
     * while null against null is equal. A null argument gives false.
     */
    public final boolean fieldsEqual(GenericEvent obj) {
        if (obj == null) return false;

        boolean thisEventId      = eventId      != null;
        boolean objEventId       = obj.eventId  != null;
        boolean eventIdEqual     = ((thisEventId && objEventId && eventId.equals(obj.eventId))
                || (!thisEventId && !objEventId));

        boolean thisTitle        = title      != null;
        boolean objTitle         = obj.title  != null;
        boolean titleEqual       = ((thisTitle && objTitle && title.equals(obj.title))
                || (!thisTitle && !objTitle));

        boolean thisSummary      = summary      != null;
        boolean objSummary       = obj.summary  != null;
        boolean summaryEqual     = ((thisSummary && objSummary && summary.equals(obj.summary))
                || (!thisSummary && !objSummary));

        boolean thisBody         = body      != null;
        boolean objBody          = obj.body  != null;
        boolean bodyEqual  = ((thisBody && objBody && body.equals(obj.body))
                || (!thisBody && !objBody));

        boolean thisContactName      = contactName      != null;
        boolean objContactName       = obj.contactName  != null;
        boolean contactNameEqual     = ((thisContactName && objContactName && contactName.equals(obj.contactName))
                || (!thisContactName && !objContactName));

        boolean thisGenericId      = genericId      != null;
        boolean objGenericId       = obj.genericId  != null;
        boolean genericIdEqual = ((thisGenericId && objGenericId && genericId.equals(obj.genericId))
                || (!thisGenericId && !objGenericId));

        boolean thisAllDayStart       = allDayStart      != null;
        boolean objAllDayStart        = obj.allDayStart  != null;
        boolean allDayStartEqual    = ((thisAllDayStart && objAllDayStart && allDayStart.equals(obj.allDayStart))
                || (!thisAllDayStart && !objAllDayStart));

        boolean thisStartTime        = startTime      != null;
        boolean objStartTime         = obj.startTime  != null;
        boolean startTimeEqual = ((thisStartTime && objStartTime && startTime.equals(obj.startTime))
                || (!thisStartTime && !objStartTime));

        boolean thisDuration        = duration      != null;
        boolean objDuration         = obj.duration  != null;
        boolean durationEqual       = ((thisDuration && objDuration && duration.equals(obj.duration))
                || (!thisDuration && !objDuration));

        boolean thisAllDay           = allDay      != null;
        boolean objAllDay            = obj.allDay  != null;
        boolean allDayEqual          = ((thisAllDay && objAllDay && allDay.equals(obj.allDay))
                || (!thisAllDay && !objAllDay));

        boolean thisEventType        = eventType      != null;
        boolean objEventType         = obj.eventType  != null;
        boolean eventTypeEqual       = ((thisEventType && objEventType && eventType.equals(obj.eventType))
                || (!thisEventType && !objEventType));
        
        // Every one of the eleven per-field results must hold, so a single differing field makes
        // the events unequal.
        return (eventIdEqual && titleEqual && summaryEqual && bodyEqual && contactNameEqual && genericIdEqual && allDayStartEqual && startTimeEqual && durationEqual && allDayEqual && eventTypeEqual);
    }

    /**
     * Returns the JSON text of this event, or an empty string if serialization throws.
     */
    @Override public String toString() {
        String json = "";
        try {
            json = mapper.writeValueAsString(this);
        } catch (Exception e) {
            
        }
        return json;
    }

    /**
     * Hashes exactly the fields fieldsEqual compares, in a fixed order; Arrays.hashCode treats a
     * null entry as zero, which fits the rule that null equals null.
     */
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[]{
            eventId,
            title,
            summary,
            body,
            contactName,
            genericId,
            allDayStart,
            startTime,
            duration,
            allDay,
            eventType
        });
    }
}
