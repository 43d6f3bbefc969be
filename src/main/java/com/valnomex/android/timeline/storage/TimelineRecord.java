/*
 * Carries the values of one timelineobject row and its text entry into
 * TimelineDatabase.saveRecords. jsonObject and eventId are required, while a null startTime means
 * no start time and a null textContent means no search entry.
 */
package com.valnomex.android.timeline.storage;

public final class TimelineRecord {
    String jsonObject;
    Long startTime;
    String textContent;
    public String eventId;
    boolean nonTimeQueryable;
    
    public TimelineRecord(String jsonObject, Long startTime, String textContent, String eventId, boolean nonTimeQueryable) { 
        if (jsonObject == null) throw new IllegalArgumentException("jsonObject must not be null");
        if (eventId == null) throw new IllegalArgumentException("eventID must not be null");
        this.jsonObject = jsonObject;
        this.startTime = startTime;
        this.textContent = textContent;
        this.eventId = eventId;
        this.nonTimeQueryable = nonTimeQueryable;
    }
}
