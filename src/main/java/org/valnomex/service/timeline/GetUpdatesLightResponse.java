/*
 * Response to an update query that groups changed items by kind: time-triggered reminders,
 * location-triggered reminders, generic events and strings for deleted events, plus a timestamp
 * and paging fields. Jackson fills and writes the public fields. equals and hashCode both cover
 * the same seven fields, so equal responses hash alike. Inherited PlatformResponse state is part
 * of neither.
 */
package org.valnomex.service.timeline;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;

@JsonAutoDetect
public class GetUpdatesLightResponse extends PlatformResponse {
    private static final ObjectMapper mapper = new ObjectMapper();

    /**
     * Each list may be null, and equals treats that as different from an empty list: null against
     * [] is unequal.
     */
    public List<ReminderTimeTriggeredEvent> reminderTimeEvents;
    public List<ReminderLocationTriggeredEvent> reminderLocationEvents;
    public List<GenericEvent> genericEvents;
    /**
     * Deleted items are listed as plain strings rather than as event objects.
     */
    public List<String> deletedEvents;
    public Long timestamp;
    /**
     * The getter for this field is getGetMore, so the Jackson property name derived from it is
     * getMore, the same as the field, and both map to one property.
     */
    public Boolean getMore;
    /**
     * Nullable; nothing here checks it against getMore or against any list size.
     */
    public Integer numPages;

    public List<ReminderTimeTriggeredEvent> getReminderTimeEvents() 
    {
        return reminderTimeEvents;
    }

    public List<ReminderLocationTriggeredEvent> getReminderLocationEvents() 
    {
        return reminderLocationEvents;
    }

    public List<GenericEvent> getGenericEvents() 
    {
        return genericEvents;
    }

    public List<String> getDeletedEvents() 
    {
        return deletedEvents;
    }

    public Long getTimestamp() 
    {
        return timestamp;
    }

    public Boolean getGetMore() 
    {
        return getMore;
    }

    public Integer getNumPages() 
    {
        return numPages;
    }


    
    /**
     * Each field matches when both sides are null or both are equal. The four lists are compared
     * with List.equals, so two lists holding the same events in a different order are unequal, and
     * GenericEvent elements compare through fieldsEqual.
     */
    @Override public boolean equals(Object obj) {
        if (obj != null && obj instanceof GetUpdatesLightResponse) {
            GetUpdatesLightResponse obj1 = (GetUpdatesLightResponse)obj;
            if (obj1 == null) return false;

            boolean thisReminderTimeEvents        = reminderTimeEvents      != null;
            boolean obj1ReminderTimeEvents        = obj1.reminderTimeEvents  != null;
            boolean reminderTimeEventsEqual       = ((thisReminderTimeEvents && obj1ReminderTimeEvents && reminderTimeEvents.equals(obj1.reminderTimeEvents))
                    || (!thisReminderTimeEvents && !obj1ReminderTimeEvents));

            boolean thisReminderLocationEvents        = reminderLocationEvents      != null;
            boolean obj1ReminderLocationEvents        = obj1.reminderLocationEvents  != null;
            boolean reminderLocationEventsEqual       = ((thisReminderLocationEvents && obj1ReminderLocationEvents && reminderLocationEvents.equals(obj1.reminderLocationEvents))
                    || (!thisReminderLocationEvents && !obj1ReminderLocationEvents));

            boolean thisGenericEvents        = genericEvents      != null;
            boolean obj1GenericEvents        = obj1.genericEvents  != null;
            boolean genericEventsEqual       = ((thisGenericEvents && obj1GenericEvents && genericEvents.equals(obj1.genericEvents))
                    || (!thisGenericEvents && !obj1GenericEvents));

            boolean thisDeletedEvents        = deletedEvents      != null;
            boolean obj1DeletedEvents        = obj1.deletedEvents  != null;
            boolean deletedEventsEqual       = ((thisDeletedEvents && obj1DeletedEvents && deletedEvents.equals(obj1.deletedEvents))
                    || (!thisDeletedEvents && !obj1DeletedEvents));

            boolean thisTimestamp        = timestamp      != null;
            boolean obj1Timestamp        = obj1.timestamp  != null;
            boolean timestampEqual       = ((thisTimestamp && obj1Timestamp && timestamp.equals(obj1.timestamp))
                    || (!thisTimestamp && !obj1Timestamp));

            boolean thisgetMore      = getMore      != null;
            boolean obj1getMore      = obj1.getMore != null;
            boolean getMoreEqual     = ((thisgetMore && obj1getMore && getMore.equals(obj1.getMore))
                    || (!thisgetMore && !obj1getMore));

            boolean thisnumPages      = numPages      != null;
            boolean obj1numPages      = obj1.numPages != null;
            boolean numPagesEqual     = ((thisnumPages && obj1numPages && numPages.equals(obj1.numPages))
                    || (!thisnumPages && !obj1numPages));
            
            // A mismatch in any one of the seven fields makes the responses unequal.
            return (reminderTimeEventsEqual && reminderLocationEventsEqual && genericEventsEqual && deletedEventsEqual && timestampEqual && getMoreEqual && numPagesEqual);
        } else {
            return false;
        }
    }

    /**
     * Serializes the nested event lists through Jackson as well; any exception yields an empty
     * string.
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
     * Lists hash element by element through List.hashCode, matching the order-sensitive equals.
     */
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[]{
            reminderTimeEvents,
            reminderLocationEvents,
            genericEvents,
            deletedEvents,
            timestamp,
            getMore,
            numPages
        });
    }
}
