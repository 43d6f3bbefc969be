/*
 * Holds one calendar event as a Jackson bean whose public fields, getters and chainable setters
 * all read and write the same state. A value can arrive by direct field assignment, by JSON
 * deserialization, or by a builder-style chain such as new
 * CalendarTimeTriggeredEvent().setEventId(id).setDate(d). Three methods must stay in step:
 * matchesFields, reached through equals, compares all 24 fields; hashCode hashes the same 24; and
 * toString renders the whole object as JSON. A new field must be added to both the comparison and
 * the hash list, or equal objects may hash differently.
 */
package org.valnomex.service.timeline;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class CalendarTimeTriggeredEvent {
	/**
	 * Shared by every instance and used only by toString. It is never configured here, so every
	 * instance serializes with the library's default settings.
	 */
	private static final ObjectMapper mapper = new ObjectMapper();

	public String eventId;

	public String getEventId() {
		return eventId;
	}

	/**
	 * Each setter assigns one field and returns this so calls can chain. Because the setters are
	 * final, a subclass cannot change that behaviour.
	 */
	public final CalendarTimeTriggeredEvent setEventId(String eventId) {
		this.eventId = eventId;
		return this;
	}

	/**
	 * The platform user the event belongs to, as in TimelineBaseEvent.
	 */
	public String userId;

	/**
	 * userId has a chainable setter but no getter, so its value is read through the public field,
	 * which the auto-detected JSON mapping also picks up.
	 */
	public final CalendarTimeTriggeredEvent setUserId(String userId) {
		this.userId = userId;
		return this;
	}

	public Boolean owner;

	public Boolean getOwner() {
		return owner;
	}

	/**
	 * Compared with List.equals in matchesFields, so two events match only if their contacts are
	 * equal element by element in the same order. The same contacts in a different order make the
	 * events unequal.
	 */
	public List<CalendarContact> contacts;

	public List<CalendarContact> getContacts() {
		return contacts;
	}

	public final CalendarTimeTriggeredEvent setContacts(List<CalendarContact> contacts) {
		this.contacts = contacts;
		return this;
	}

	public Long date;

	public Long getDate() {
		return date;
	}

	public final CalendarTimeTriggeredEvent setDate(Long date) {
		this.date = date;
		return this;
	}

	public Long duration;

	public Long getDuration() {
		return duration;
	}

	public final CalendarTimeTriggeredEvent setDuration(Long duration) {
		this.duration = duration;
		return this;
	}

	public String location;

	public String getLocation() {
		return location;
	}

	public final CalendarTimeTriggeredEvent setLocation(String location) {
		this.location = location;
		return this;
	}

	public String meetingTitle;

	public String getMeetingTitle() {
		return meetingTitle;
	}

	public final CalendarTimeTriggeredEvent setMeetingTitle(String meetingTitle) {
		this.meetingTitle = meetingTitle;
		return this;
	}

	/**
	 * Getter-only fields such as this one have no setter. They are filled by assigning the public
	 * field directly or by deserialization into that field.
	 */
	public String repeatRule;

	public String getRepeatRule() {
		return repeatRule;
	}

	public String recurringEventId;

	public String getRecurringEventId() {
		return recurringEventId;
	}

	public Long originalStartTime;

	public Long getOriginalStartTime() {
		return originalStartTime;
	}

	public String googleId;

	public String getGoogleId() {
		return googleId;
	}

	public final CalendarTimeTriggeredEvent setGoogleId(String googleId) {
		this.googleId = googleId;
		return this;
	}

	public String calendarId;

	public String getCalendarId() {
		return calendarId;
	}

	public final CalendarTimeTriggeredEvent setCalendarId(String calendarId) {
		this.calendarId = calendarId;
		return this;
	}

	public String notes;

	public String getNotes() {
		return notes;
	}

	public Boolean allDay;

	public Boolean getAllDay() {
		return allDay;
	}

	public String allDayStart;

	public String getAllDayStart() {
		return allDayStart;
	}

	public String allDayEnd;

	public String getAllDayEnd() {
		return allDayEnd;
	}

	public Boolean readonly;

	public Boolean getReadonly() {
		return readonly;
	}

	public Integer alertTimeMinutes;

	public Integer getAlertTimeMinutes() {
		return alertTimeMinutes;
	}

	public AlertType alertType;

	public AlertType getAlertType() {
		return alertType;
	}

	public BookingType bookingType;

	public BookingType getBookingType() {
		return bookingType;
	}

	public final CalendarTimeTriggeredEvent setBookingType(BookingType bookingType) {
		this.bookingType = bookingType;
		return this;
	}

	public String bookingId;

	public String getBookingId() {
		return bookingId;
	}

	public String creatorEmail;

	public String getCreatorEmail() {
		return creatorEmail;
	}

	public String creatorName;

	public String getCreatorName() {
		return creatorName;
	}

	@Override
	public boolean equals(Object o) {
		// Anything that is not a CalendarTimeTriggeredEvent, including null, is unequal. A
		// subclass instance passes the check and is compared on these fields only.
		if (o == null || !(o instanceof CalendarTimeTriggeredEvent))
			return false;
		return matchesFields((CalendarTimeTriggeredEvent) o);
	}

	/**
	 * Compares the 24 fields one by one, returns false at the first mismatch, and returns true
	 * only if all of them agree; a null argument gives false. Every field uses the same null-safe
	 * rule: both null counts as equal, exactly one null counts as unequal, and otherwise the
	 * values' own equals decides.
	 */
	public final boolean matchesFields(CalendarTimeTriggeredEvent in) {
		boolean _ret = false;
		if (in != null) {
			boolean _eventId = (this.eventId != null);
			boolean _inEventId = (in.eventId != null);

			// Example: this.eventId = null and in.eventId = "a" gives _eventId false and
			// _inEventId true. The first clause is then true and !_eventId is true, so the method
			// returns false. With both values null the first clause is false and the field is
			// skipped as matching.
			if ((_eventId || _inEventId) && (!_eventId || !_inEventId || !this.eventId.equals(in.eventId))) {
				return false;
			}
			boolean _userId = (this.userId != null);
			boolean _inUserId = (in.userId != null);

			if ((_userId || _inUserId) && (!_userId || !_inUserId || !this.userId.equals(in.userId))) {
				return false;
			}
			boolean _owner = (this.owner != null);
			boolean _inOwner = (in.owner != null);

			if ((_owner || _inOwner) && (!_owner || !_inOwner || !this.owner.equals(in.owner))) {
				return false;
			}
			boolean _contacts = (this.contacts != null);
			boolean _inContacts = (in.contacts != null);

			if ((_contacts || _inContacts) && (!_contacts || !_inContacts || !this.contacts.equals(in.contacts))) {
				return false;
			}
			boolean _date = (this.date != null);
			boolean _inDate = (in.date != null);

			if ((_date || _inDate) && (!_date || !_inDate || !this.date.equals(in.date))) {
				return false;
			}
			boolean _duration = (this.duration != null);
			boolean _inDuration = (in.duration != null);

			if ((_duration || _inDuration) && (!_duration || !_inDuration || !this.duration.equals(in.duration))) {
				return false;
			}
			boolean _location = (this.location != null);
			boolean _inLocation = (in.location != null);

			if ((_location || _inLocation) && (!_location || !_inLocation || !this.location.equals(in.location))) {
				return false;
			}
			boolean _meetingTitle = (this.meetingTitle != null);
			boolean _inMeetingTitle = (in.meetingTitle != null);

			if ((_meetingTitle || _inMeetingTitle)
					&& (!_meetingTitle || !_inMeetingTitle || !this.meetingTitle.equals(in.meetingTitle))) {
				return false;
			}
			boolean _repeatRule = (this.repeatRule != null);
			boolean _inRepeatRule = (in.repeatRule != null);

			if ((_repeatRule || _inRepeatRule)
					&& (!_repeatRule || !_inRepeatRule || !this.repeatRule.equals(in.repeatRule))) {
				return false;
			}
			boolean _recurringEventId = (this.recurringEventId != null);
			boolean _inRecurringEventId = (in.recurringEventId != null);

			if ((_recurringEventId || _inRecurringEventId)
					&& (!_recurringEventId || !_inRecurringEventId || !this.recurringEventId
							.equals(in.recurringEventId))) {
				return false;
			}
			boolean _originalStartTime = (this.originalStartTime != null);
			boolean _inOriginalStartTime = (in.originalStartTime != null);

			if ((_originalStartTime || _inOriginalStartTime)
					&& (!_originalStartTime || !_inOriginalStartTime || !this.originalStartTime
							.equals(in.originalStartTime))) {
				return false;
			}
			boolean _googleId = (this.googleId != null);
			boolean _inGoogleId = (in.googleId != null);

			if ((_googleId || _inGoogleId) && (!_googleId || !_inGoogleId || !this.googleId.equals(in.googleId))) {
				return false;
			}
			boolean _calendarId = (this.calendarId != null);
			boolean _inCalendarId = (in.calendarId != null);

			if ((_calendarId || _inCalendarId)
					&& (!_calendarId || !_inCalendarId || !this.calendarId.equals(in.calendarId))) {
				return false;
			}
			boolean _notes = (this.notes != null);
			boolean _inNotes = (in.notes != null);

			if ((_notes || _inNotes) && (!_notes || !_inNotes || !this.notes.equals(in.notes))) {
				return false;
			}
			boolean _allDay = (this.allDay != null);
			boolean _inAllDay = (in.allDay != null);

			if ((_allDay || _inAllDay) && (!_allDay || !_inAllDay || !this.allDay.equals(in.allDay))) {
				return false;
			}
			boolean _allDayStart = (this.allDayStart != null);
			boolean _inAllDayStart = (in.allDayStart != null);

			if ((_allDayStart || _inAllDayStart)
					&& (!_allDayStart || !_inAllDayStart || !this.allDayStart.equals(in.allDayStart))) {
				return false;
			}
			boolean _allDayEnd = (this.allDayEnd != null);
			boolean _inAllDayEnd = (in.allDayEnd != null);

			if ((_allDayEnd || _inAllDayEnd)
					&& (!_allDayEnd || !_inAllDayEnd || !this.allDayEnd.equals(in.allDayEnd))) {
				return false;
			}
			boolean _readonly = (this.readonly != null);
			boolean _inReadonly = (in.readonly != null);

			if ((_readonly || _inReadonly)
					&& (!_readonly || !_inReadonly || !this.readonly.equals(in.readonly))) {
				return false;
			}
			boolean _alertTimeMinutes = (this.alertTimeMinutes != null);
			boolean _inAlertTimeMinutes = (in.alertTimeMinutes != null);

			if ((_alertTimeMinutes || _inAlertTimeMinutes)
					&& (!_alertTimeMinutes || !_inAlertTimeMinutes || !this.alertTimeMinutes
							.equals(in.alertTimeMinutes))) {
				return false;
			}
			boolean _alertType = (this.alertType != null);
			boolean _inAlertType = (in.alertType != null);

			if ((_alertType || _inAlertType)
					&& (!_alertType || !_inAlertType || !this.alertType.equals(in.alertType))) {
				return false;
			}
			boolean _bookingType = (this.bookingType != null);
			boolean _inBookingType = (in.bookingType != null);

			if ((_bookingType || _inBookingType)
					&& (!_bookingType || !_inBookingType || !this.bookingType.equals(in.bookingType))) {
				return false;
			}
			boolean _bookingId = (this.bookingId != null);
			boolean _inBookingId = (in.bookingId != null);

			if ((_bookingId || _inBookingId)
					&& (!_bookingId || !_inBookingId || !this.bookingId.equals(in.bookingId))) {
				return false;
			}
			boolean _creatorEmail = (this.creatorEmail != null);
			boolean _inCreatorEmail = (in.creatorEmail != null);

			if ((_creatorEmail || _inCreatorEmail)
					&& (!_creatorEmail || !_inCreatorEmail || !this.creatorEmail.equals(in.creatorEmail))) {
				return false;
			}
			boolean _creatorName = (this.creatorName != null);
			boolean _inCreatorName = (in.creatorName != null);

			if ((_creatorName || _inCreatorName)
					&& (!_creatorName || !_inCreatorName || !this.creatorName.equals(in.creatorName))) {
				return false;
			}

			// Reached only when every field has passed its check.
			return true;
		}
		// Reached only when in is null, so a null argument never matches.
		return _ret;
	}

	@Override
	public String toString() {
		try {
			// Serializes through the shared mapper, which writes the public fields and getters as
			// JSON properties.
			return mapper.writeValueAsString(this);
		} catch (Exception e) {
			// Any serialization failure yields an empty string instead of an exception. Callers
			// therefore cannot tell a failure apart from an empty result.
			return "";
		}
	}

	@Override
	public int hashCode() {
		// Hashes the same 24 fields that matchesFields compares, so equal events always get equal
		// hashes; a null field contributes 0. Every field is public and mutable, so changing one
		// after the object is placed in a hash-based collection changes its hash and can make it
		// unreachable there.
		return Arrays.hashCode(new Object[] { eventId,
				userId,
				owner,
				contacts,
				date,
				duration,
				location,
				meetingTitle,
				repeatRule,
				recurringEventId,
				originalStartTime,
				googleId,
				calendarId,
				notes,
				allDay,
				allDayStart,
				allDayEnd,
				readonly,
				alertTimeMinutes,
				alertType,
				bookingType,
				bookingId,
				creatorEmail,
				creatorName });
	}
}
