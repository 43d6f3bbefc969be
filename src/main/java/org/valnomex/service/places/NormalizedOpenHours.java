/*
 * Groups parsed opening intervals by weekday, one list of NormalizedOpenHour per day from Monday
 * to Sunday. equals rejects null and other types and then hands off to hoursEqual, which walks the
 * seven days in order and stops at the first day that differs. hashCode combines the same seven
 * lists, so it agrees with hoursEqual. clone copies the seven list references, leaving the clone
 * and the source sharing every day's list.
 */
package org.valnomex.service.places;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class NormalizedOpenHours {
	@Override
	public Object clone() {
		return new NormalizedOpenHours(this);
	}

	public NormalizedOpenHours() {
	}

	/**
	 * Only references are copied; adding an interval to the clone's monday list also adds it to
	 * the source's.
	 */
	private NormalizedOpenHours(NormalizedOpenHours that) {
		this.monday = that.monday;
		this.tuesday = that.tuesday;
		this.wednesday = that.wednesday;
		this.thursday = that.thursday;
		this.friday = that.friday;
		this.saturday = that.saturday;
		this.sunday = that.sunday;
	}

	private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
	/**
	 * A null list and an empty list are distinct states: hoursEqual treats null as equal only to
	 * null, so a day left null never matches a day set to an empty list.
	 */
	public List<NormalizedOpenHour> monday;
	public List<NormalizedOpenHour> tuesday;
	public List<NormalizedOpenHour> wednesday;
	public List<NormalizedOpenHour> thursday;
	public List<NormalizedOpenHour> friday;
	public List<NormalizedOpenHour> saturday;
	public List<NormalizedOpenHour> sunday;

	public List<NormalizedOpenHour> getMonday() {
		return monday;
	}

	public List<NormalizedOpenHour> getTuesday() {
		return tuesday;
	}

	public List<NormalizedOpenHour> getWednesday() {
		return wednesday;
	}

	public List<NormalizedOpenHour> getThursday() {
		return thursday;
	}

	public List<NormalizedOpenHour> getFriday() {
		return friday;
	}

	public List<NormalizedOpenHour> getSaturday() {
		return saturday;
	}

	public List<NormalizedOpenHour> getSunday() {
		return sunday;
	}

	/**
	 * Implements java.lang.{@link Object#equals(Object) Object}
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj == null) {
			return false;
		}

		if (obj instanceof NormalizedOpenHours) {
			return hoursEqual((NormalizedOpenHours) obj);
		}

		return false;
	}

	/**
	 * Declared final so subclasses cannot change how two schedules compare. Callers holding a
	 * NormalizedOpenHours can call it directly to skip the type check in equals; a null argument
	 * returns false.
	 */
	public final boolean hoursEqual(NormalizedOpenHours that) {
		if (this == that) {
			return true;
		}

		if (that == null) {
			return false;
		}

		// Compare monday
		if (this.monday != null || that.monday != null) {
			if (this.monday != null && that.monday == null) {
				return false;
			}
			if (that.monday != null && this.monday == null) {
				return false;
			}

			// List.equals compares element by element in order using NormalizedOpenHour.equals, so
			// the same two intervals stored as [morning, evening] on one side and [evening,
			// morning] on the other make the days unequal.
			if (!this.monday.equals(that.monday)) {
				return false;
			}
		}

		// Compare tuesday
		if (this.tuesday != null || that.tuesday != null) {
			if (this.tuesday != null && that.tuesday == null) {
				return false;
			}
			if (that.tuesday != null && this.tuesday == null) {
				return false;
			}

			if (!this.tuesday.equals(that.tuesday)) {
				return false;
			}
		}

		// Compare wednesday
		if (this.wednesday != null || that.wednesday != null) {
			if (this.wednesday != null && that.wednesday == null) {
				return false;
			}
			if (that.wednesday != null && this.wednesday == null) {
				return false;
			}

			if (!this.wednesday.equals(that.wednesday)) {
				return false;
			}
		}

		// Compare thursday
		if (this.thursday != null || that.thursday != null) {
			if (this.thursday != null && that.thursday == null) {
				return false;
			}
			if (that.thursday != null && this.thursday == null) {
				return false;
			}

			if (!this.thursday.equals(that.thursday)) {
				return false;
			}
		}

		// Compare friday
		if (this.friday != null || that.friday != null) {
			if (this.friday != null && that.friday == null) {
				return false;
			}
			if (that.friday != null && this.friday == null) {
				return false;
			}

			if (!this.friday.equals(that.friday)) {
				return false;
			}
		}

		// Compare saturday
		if (this.saturday != null || that.saturday != null) {
			if (this.saturday != null && that.saturday == null) {
				return false;
			}
			if (that.saturday != null && this.saturday == null) {
				return false;
			}

			if (!this.saturday.equals(that.saturday)) {
				return false;
			}
		}

		// Compare sunday
		if (this.sunday != null || that.sunday != null) {
			if (this.sunday != null && that.sunday == null) {
				return false;
			}
			if (that.sunday != null && this.sunday == null) {
				return false;
			}

			if (!this.sunday.equals(that.sunday)) {
				return false;
			}
		}

		// Reached only when each of the seven days was null on both sides or held equal lists.
		return true;
	}

	/**
	 * Implements java.lang.{@link Object#hashCode() Object}
	 */
	@Override
	public int hashCode() {
		// Arrays.hashCode over the seven lists in day order; each list hashes its
		// NormalizedOpenHour elements, so a change inside any interval changes this value.
		return Arrays.hashCode(new Object[] { monday, tuesday, wednesday, thursday, friday, saturday, sunday });
	}

	/**
	 * Returns a JSON representation of the object.
	 * <p>
	 * Implements java.lang.{@link Object#toString() Object}
	 */
	@Override
	public String toString() {
		try {
			return mapper.writeValueAsString(this);
		}
		catch (Exception e) {
			// Serialisation errors give an empty string.
			return "";
		}
	}
}
