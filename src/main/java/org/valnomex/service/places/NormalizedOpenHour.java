/*
 * Holds one opening interval: the raw text it came from plus parsed open and close times as
 * NormalizedTime objects. Equality checks the raw text with String.equals and the two times
 * through NormalizedTime.timeEqual, which compares hour and minute values. hashCode combines the
 * same three fields, relying on NormalizedTime.hashCode, which covers the same hours and minutes
 * that timeEqual compares. clone shares the two NormalizedTime objects with the source rather than
 * copying them.
 */
package org.valnomex.service.places;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class NormalizedOpenHour {
	@Override
	public Object clone() {
		return new NormalizedOpenHour(this);
	}

	public NormalizedOpenHour() {
	}

	/**
	 * Reference copy: setting openTime.hours on the clone also changes the source's open time.
	 */
	private NormalizedOpenHour(NormalizedOpenHour that) {
		this.rawData = that.rawData;
		this.openTime = that.openTime;
		this.closeTime = that.closeTime;
	}

	private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
	public String rawData;
	public NormalizedTime openTime;
	public NormalizedTime closeTime;

	public String getRawData() {
		return rawData;
	}

	public NormalizedTime getOpenTime() {
		return openTime;
	}

	public NormalizedTime getCloseTime() {
		return closeTime;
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

		if (obj instanceof NormalizedOpenHour) {
			final NormalizedOpenHour that = (NormalizedOpenHour) obj;

			// Compare rawData
			if (this.rawData != null || that.rawData != null) {
				if (this.rawData != null && that.rawData == null) {
					return false;
				}
				if (that.rawData != null && this.rawData == null) {
					return false;
				}

				if (!this.rawData.equals(that.rawData)) {
					return false;
				}
			}

			// Compare openTime
			if (this.openTime != null || that.openTime != null) {
				if (this.openTime != null && that.openTime == null) {
					return false;
				}
				if (that.openTime != null && this.openTime == null) {
					return false;
				}

				// timeEqual is called directly; for a non-null NormalizedTime it gives the same
				// answer as equals, since equals delegates to it.
				if (!this.openTime.timeEqual(that.openTime)) {
					return false;
				}
			}

			// Compare closeTime
			if (this.closeTime != null || that.closeTime != null) {
				if (this.closeTime != null && that.closeTime == null) {
					return false;
				}
				if (that.closeTime != null && this.closeTime == null) {
					return false;
				}

				if (!this.closeTime.timeEqual(that.closeTime)) {
					return false;
				}
			}

			return true;
		}

		return false;
	}

	/**
	 * Implements java.lang.{@link Object#hashCode() Object}
	 */
	@Override
	public int hashCode() {
		return Arrays.hashCode(new Object[] { rawData, openTime, closeTime });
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
