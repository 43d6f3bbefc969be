/*
 * Holds one timeline event as a flat value object that Jackson serializes to JSON through its
 * public fields and getters. toString renders the whole event, nested contacts included, with one
 * static mapper shared by every instance, while getContactsString renders only the contacts set
 * with that same mapper. equals and hashCode cover the same twenty-four fields in the same order,
 * so two events whose fields all match, nulls included, compare equal and hash alike. The three
 * *String helpers are marked JsonIgnore so they add no extra keys to the serialized form.
 */
package org.valnomex.service.timeline;

import java.util.Arrays;
import java.util.Set;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * Public fields with matching getters give Jackson one JSON property per field name, and the
 * JsonIgnore getters add nothing, so the output holds exactly the twenty-four fields.
 */
@JsonAutoDetect
public class TimelineBaseEvent {

    /**
     * Every field is public and mutable and uses a boxed or reference type, so an unset value
     * stays null instead of defaulting to 0 or false, and any caller can reassign it at any time.
     */
    public String eventId;
    public String userId;
    public String ownerId;
    /**
     * Long rather than long, so equals compares by value through Long.equals: two events holding
     * 1000L match even when they are distinct Long objects.
     */
    public Long date;
    public Long duration;
    public String location;
    public String meetingTitle;
    public String repeatRule;
    public String recurringEventId;
    public Long originalStartTime;
    public String googleId;
    public String calendarId;
    public String notes;
    /**
     * Boolean rather than boolean, so null, true and false are three separate states; equals
     * treats null against false as a mismatch.
     */
    public Boolean allDay;
    public String allDayStart;
    public String allDayEnd;
    public Boolean readonly;
    public Integer alertTimeMinutes;

    /**
     * Jackson writes enums by constant name by default, so this appears in JSON as POPUP or EMAIL,
     * not as the integer code kept inside AlertType.
     */
    public AlertType alertType;

    public BookingType bookingType;
    public String bookingId;
    /**
     * Compared and hashed as a whole set, and also serialized on its own by getContactsString.
     */
    public Set<TimelineBaseContact> contacts;

    public String creatorEmail;
    public String creatorName;

    /**
     * One mapper shared by every instance and never configured here, so both toString and
     * getContactsString produce Jackson's default output.
     */
    private static final ObjectMapper mapper = new ObjectMapper();

    public String getEventId() {
        return eventId;
    }

    public String getUserId() {
        return userId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public Long getDate() {
        return date;
    }

    public Long getDuration() {
        return duration;
    }

    public String getLocation() {
        return location;
    }

    public String getMeetingTitle() {
        return meetingTitle;
    }

    public String getRepeatRule() {
        return repeatRule;
    }

    public String getRecurringEventId() {
        return recurringEventId;
    }

    public Long getOriginalStartTime() {
        return originalStartTime;
    }

    public String getGoogleId() {
        return googleId;
    }

    public String getCalendarId() {
        return calendarId;
    }

    public String getNotes() {
        return notes;
    }

    public Boolean getAllDay() {
        return allDay;
    }

    public String getAllDayStart() {
        return allDayStart;
    }

    public String getAllDayEnd() {
        return allDayEnd;
    }

    public Boolean getReadonly() {
        return readonly;
    }

    public Integer getAlertTimeMinutes() {
        return alertTimeMinutes;
    }

    /**
     * Gives the enum constant name, e.g. EMAIL, since AlertType does not override toString, or
     * null when no alert type is set; JsonIgnore keeps this from duplicating alertType in the
     * JSON.
     */
    @JsonIgnore
    public String getAlertTypeString() {
        return alertType == null ? null : alertType.toString();
    }

    public AlertType getAlertType() {
        return alertType;
    }

    /**
     * Same scheme as getAlertTypeString: the BookingType constant name, e.g. EVENT, or null when
     * unset, and hidden from JSON so the booking type is written once.
     */
    @JsonIgnore
    public String getBookingTypeString() {
        return bookingType == null ? null : bookingType.toString();
    }

    public BookingType getBookingType() {
        return bookingType;
    }

    public String getBookingId() {
        return bookingId;
    }

    /**
     * Serializes only the contacts set, as a JSON array; a null set yields the text null, and a
     * serialization error yields a null return instead, so callers must handle null as well as the
     * string "null".
     */
    @JsonIgnore
    public String getContactsString() {
        String jsonified;
        try {
            jsonified = mapper.writeValueAsString(contacts);
        } catch (Exception e) {
            // The stack trace goes to standard error and the exception is not rethrown, so the
            // only sign of failure a caller sees is the null result.
            e.printStackTrace();
            jsonified = null;
        }

        return jsonified;
    }

    /**
     * Returns the held set itself, so adding or removing contacts through it changes this event's
     * equality and hash code.
     */
    public Set<TimelineBaseContact> getContacts() {
        return contacts;
    }

    public String getCreatorEmail() {
        return creatorEmail;
    }

    public String getCreatorName() {
        return creatorName;
    }

    /**
     * Checks the fields in declaration order, one nested test per field, and stops at the first
     * mismatch with isEqual still false; only when all twenty-four tests pass is it set true.
     */
    public boolean equals(Object obj) {
        boolean isEqual = false;

        // instanceof also admits subclasses, and only the fields declared here are compared, so a
        // subclass instance can equal a plain event whose shared fields match.
        if (obj != null && obj instanceof TimelineBaseEvent) {
            TimelineBaseEvent timelineBaseEvent = (TimelineBaseEvent)obj;

            if (timelineBaseEvent != null) {
                boolean isSet1 = this.eventId != null;
                boolean isSet2 = timelineBaseEvent.eventId != null;

                // Because && binds tighter than ||, this reads as (both null) || (both set &&
                // equal); for example, a null eventId against "" fails, since only one side is
                // set.
                if (isSet1 == false && isSet2 == false || isSet1 != false && isSet2 != false && ((this.eventId).equals(timelineBaseEvent.eventId))) {
                    isSet1 = this.userId != null;
                    isSet2 = timelineBaseEvent.userId != null;

                    if (isSet1 == false && isSet2 == false || isSet1 != false && isSet2 != false && ((this.userId).equals(timelineBaseEvent.userId))) {
                        isSet1 = this.ownerId != null;
                        isSet2 = timelineBaseEvent.ownerId != null;

                        if (isSet1 == false && isSet2 == false || isSet1 != false && isSet2 != false && ((this.ownerId).equals(timelineBaseEvent.ownerId))) {
                            isSet1 = this.date != null;
                            isSet2 = timelineBaseEvent.date != null;

                            // Each later test repeats that null-on-both-or-equal pattern, so this
                            // one and the rest need no separate null guard before calling equals.
                            if (isSet1 == false && isSet2 == false || isSet1 != false && isSet2 != false && ((this.date).equals(timelineBaseEvent.date))) {
                                isSet1 = this.duration != null;
                                isSet2 = timelineBaseEvent.duration != null;

                                if (isSet1 == false && isSet2 == false || isSet1 != false && isSet2 != false && ((this.duration).equals(timelineBaseEvent.duration))) {
                                    isSet1 = this.location != null;
                                    isSet2 = timelineBaseEvent.location != null;

                                    if (isSet1 == false && isSet2 == false || isSet1 != false && isSet2 != false && ((this.location).equals(timelineBaseEvent.location))) {
                                        isSet1 = this.meetingTitle != null;
                                        isSet2 = timelineBaseEvent.meetingTitle != null;

                                        if (isSet1 == false && isSet2 == false || isSet1 != false && isSet2 != false && ((this.meetingTitle).equals(timelineBaseEvent.meetingTitle))) {
                                            isSet1 = this.repeatRule != null;
                                            isSet2 = timelineBaseEvent.repeatRule != null;

                                            if (isSet1 == false && isSet2 == false || isSet1 != false && isSet2 != false && ((this.repeatRule).equals(timelineBaseEvent.repeatRule))) {
                                                isSet1 = this.recurringEventId != null;
                                                isSet2 = timelineBaseEvent.recurringEventId != null;

                                                if (isSet1 == false && isSet2 == false || isSet1 != false && isSet2 != false && ((this.recurringEventId).equals(timelineBaseEvent.recurringEventId))) {
                                                    isSet1 = this.originalStartTime != null;
                                                    isSet2 = timelineBaseEvent.originalStartTime != null;

                                                    if (isSet1 == false && isSet2 == false || isSet1 != false && isSet2 != false && ((this.originalStartTime).equals(timelineBaseEvent.originalStartTime))) {
                                                        isSet1 = this.googleId != null;
                                                        isSet2 = timelineBaseEvent.googleId != null;

                                                        if (isSet1 == false && isSet2 == false || isSet1 != false && isSet2 != false && ((this.googleId).equals(timelineBaseEvent.googleId))) {
                                                            isSet1 = this.calendarId != null;
                                                            isSet2 = timelineBaseEvent.calendarId != null;

                                                            if (isSet1 == false && isSet2 == false || isSet1 != false && isSet2 != false && ((this.calendarId).equals(timelineBaseEvent.calendarId))) {
                                                                isSet1 = this.notes != null;
                                                                isSet2 = timelineBaseEvent.notes != null;

                                                                if (isSet1 == false && isSet2 == false || isSet1 != false && isSet2 != false && ((this.notes).equals(timelineBaseEvent.notes))) {
                                                                    isSet1 = this.allDay != null;
                                                                    isSet2 = timelineBaseEvent.allDay != null;

                                                                    // Boolean.equals compares values, so Boolean.TRUE
                                                                    // against a freshly boxed true passes, while TRUE
                                                                    // against null fails at the both-set check.
                                                                    if (isSet1 == false && isSet2 == false || isSet1 != false && isSet2 != false && ((this.allDay).equals(timelineBaseEvent.allDay))) {
                                                                        isSet1 = this.allDayStart != null;
                                                                        isSet2 = timelineBaseEvent.allDayStart != null;

                                                                        if (isSet1 == false && isSet2 == false || isSet1 != false && isSet2 != false && ((this.allDayStart).equals(timelineBaseEvent.allDayStart))) {
                                                                            isSet1 = this.allDayEnd != null;
                                                                            isSet2 = timelineBaseEvent.allDayEnd != null;

                                                                            if (isSet1 == false && isSet2 == false || isSet1 != false && isSet2 != false && ((this.allDayEnd).equals(timelineBaseEvent.allDayEnd))) {
                                                                                isSet1 = this.readonly != null;
                                                                                isSet2 = timelineBaseEvent.readonly != null;

                                                                                if (isSet1 == false && isSet2 == false || isSet1 != false && isSet2 != false && ((this.readonly).equals(timelineBaseEvent.readonly))) {
                                                                                    isSet1 = this.alertTimeMinutes != null;
                                                                                    isSet2 = timelineBaseEvent.alertTimeMinutes != null;

                                                                                    if (isSet1 == false && isSet2 == false || isSet1 != false && isSet2 != false && ((this.alertTimeMinutes).equals(timelineBaseEvent.alertTimeMinutes))) {
                                                                                        isSet1 = this.alertType != null;
                                                                                        isSet2 = timelineBaseEvent.alertType != null;

                                                                                        // Enum constants are singletons, so equals here is
                                                                                        // an identity match: POPUP against POPUP passes, and
                                                                                        // POPUP against EMAIL fails.
                                                                                        if (isSet1 == false && isSet2 == false || isSet1 != false && isSet2 != false && ((this.alertType).equals(timelineBaseEvent.alertType))) {
                                                                                            isSet1 = this.bookingType != null;
                                                                                            isSet2 = timelineBaseEvent.bookingType != null;

                                                                                            if (isSet1 == false && isSet2 == false || isSet1 != false && isSet2 != false && ((this.bookingType).equals(timelineBaseEvent.bookingType))) {
                                                                                                isSet1 = this.bookingId != null;
                                                                                                isSet2 = timelineBaseEvent.bookingId != null;

                                                                                                if (isSet1 == false && isSet2 == false || isSet1 != false && isSet2 != false && ((this.bookingId).equals(timelineBaseEvent.bookingId))) {
                                                                                                    isSet1 = this.contacts != null;
                                                                                                    isSet2 = timelineBaseEvent.contacts != null;

                                                                                                    // Set equality ignores order and needs the same size
                                                                                                    // with each element contained in the other, so it
                                                                                                    // depends on TimelineBaseContact's own equals and
                                                                                                    // hashCode.
                                                                                                    if (isSet1 == false && isSet2 == false || isSet1 != false && isSet2 != false && ((this.contacts).equals(timelineBaseEvent.contacts))) {
                                                                                                        isSet1 = this.creatorEmail != null;
                                                                                                        isSet2 = timelineBaseEvent.creatorEmail != null;

                                                                                                        if (isSet1 == false && isSet2 == false || isSet1 != false && isSet2 != false && ((this.creatorEmail).equals(timelineBaseEvent.creatorEmail))) {
                                                                                                            isSet1 = this.creatorName != null;
                                                                                                            isSet2 = timelineBaseEvent.creatorName != null;

                                                                                                            if (isSet1 == false && isSet2 == false || isSet1 != false && isSet2 != false && ((this.creatorName).equals(timelineBaseEvent.creatorName))) {
                                                                                                                // Reached only after every field from eventId
                                                                                                                // through creatorName has passed its test.
                                                                                                                isEqual = true;
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return isEqual;
    }

    /**
     * Returns the JSON form of the whole event; a serialization failure is swallowed and yields
     * the empty string, unlike getContactsString, which returns null in that case.
     */
    public String toString() {
        // Convert value object to a string
        String jsonified = "";
        try {
            jsonified = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }

        return jsonified;
    }

    /**
     * Uses the same twenty-four fields as equals, so equal events hash alike; Arrays.hashCode
     * counts null as 0 and folds the elements in order, and reassigning any public field, or
     * changing the contacts set, while the event sits in a hash-based collection makes later
     * lookups miss it.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{
                this.eventId,
                this.userId,
                this.ownerId,
                this.date,
                this.duration,
                this.location,
                this.meetingTitle,
                this.repeatRule,
                this.recurringEventId,
                this.originalStartTime,
                this.googleId,
                this.calendarId,
                this.notes,
                this.allDay,
                this.allDayStart,
                this.allDayEnd,
                this.readonly,
                this.alertTimeMinutes,
                this.alertType,
                this.bookingType,
                this.bookingId,
                this.contacts,
                this.creatorEmail,
                this.creatorName
        });
    }
}
