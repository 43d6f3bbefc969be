/*
 * Carries a user id, a timestamp, two sets of event ids and a category type as a Jackson bean with
 * public fields and getters. equals compares all five fields with a null-safe rule: both null
 * matches, one null does not, and otherwise the values' equals decides. hashCode hashes the same
 * five fields, and toString renders the object as JSON.
 */
package org.valnomex.service.timeline;

import java.util.Arrays;
import java.util.Set;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class EventLastModified {
	private static final ObjectMapper mapper = new ObjectMapper();

	public String userId;

	public String getUserId() {
		return userId;
	}

	public Long timestamp;

	public Long getTimestamp() {
		return timestamp;
	}

	public Set<String> eventIds;

	public Set<String> getEventIds() {
		return eventIds;
	}

	public Set<String> removedIds;

	public Set<String> getRemovedIds() {
		return removedIds;
	}

	public TimelineEventCategory type;

	/**
	 * Excluded from JSON so the category is written only once, through getType. It returns null
	 * rather than throwing when type is unset.
	 */
	@JsonIgnore
	public String getTypeString() {
		return (type == null ? null : type.toString());
	}

	public TimelineEventCategory getType() {
		return type;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof EventLastModified))
			return false;
		EventLastModified in = (EventLastModified) o;
		boolean _ret = false;
		if (in != null) {
			boolean _userId = (this.userId != null);
			boolean _inUserId = (in.userId != null);

			if ((_userId || _inUserId) && (!_userId || !_inUserId || !this.userId.equals(in.userId))) {
				return false;
			}
			boolean _timestamp = (this.timestamp != null);
			boolean _inTimestamp = (in.timestamp != null);

			if ((_timestamp || _inTimestamp)
					&& (!_timestamp || !_inTimestamp || !this.timestamp.equals(in.timestamp))) {
				return false;
			}
			boolean _eventIds = (this.eventIds != null);
			boolean _inEventIds = (in.eventIds != null);

			// Set equality ignores order, so the same ids in any order match. A null set and an
			// empty set do not match, because exactly one side is null.
			if ((_eventIds || _inEventIds)
					&& (!_eventIds || !_inEventIds || !this.eventIds.equals(in.eventIds))) {
				return false;
			}
			boolean _removedIds = (this.removedIds != null);
			boolean _inRemovedIds = (in.removedIds != null);

			if ((_removedIds || _inRemovedIds)
					&& (!_removedIds || !_inRemovedIds || !this.removedIds.equals(in.removedIds))) {
				return false;
			}
			boolean _type = (this.type != null);
			boolean _inType = (in.type != null);

			if ((_type || _inType) && (!_type || !_inType || !this.type.equals(in.type))) {
				return false;
			}

			return true;
		}
		return _ret;
	}

	@Override
	public String toString() {
		try {
			return mapper.writeValueAsString(this);
		} catch (Exception e) {
			// A serialization failure returns an empty string rather than throwing.
			return "";
		}
	}

	@Override
	public int hashCode() {
		// Uses the same five fields as equals, so equal objects always hash alike; changing a
		// field after the object is stored in a hash-based collection changes its hash.
		return Arrays.hashCode(new Object[] { userId,
				timestamp,
				eventIds,
				removedIds,
				type });
	}
}
