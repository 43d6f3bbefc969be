/*
 * Wraps a single restaurant identifier string for Jackson mapping. equals checks the type and
 * delegates to tableInfoEqual, so two instances are equal exactly when their identifiers are both
 * null or equal strings, and hashCode hashes that one field to match. clone copies the identifier
 * into a new instance; toString returns JSON, or an empty string on failure.
 */
package org.valnomex.service.places;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class OpenTableInfo {
	@Override
	public Object clone() {
		return new OpenTableInfo(this);
	}

	public OpenTableInfo() {
	}

	private OpenTableInfo(OpenTableInfo that) {
		this.restaurantId = that.restaurantId;
	}

	private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
	public String restaurantId;

	public String getRestaurantId() {
		return restaurantId;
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

		if (obj instanceof OpenTableInfo) {
			return tableInfoEqual((OpenTableInfo) obj);
		}

		return false;
	}

	/**
	 * Final comparison that callers can use directly; a null argument returns false, and the same
	 * instance returns true before any field is read.
	 */
	public final boolean tableInfoEqual(OpenTableInfo that) {
		if (this == that) {
			return true;
		}

		if (that == null) {
			return false;
		}

		// Compare restaurantId
		if (this.restaurantId != null || that.restaurantId != null) {
			if (this.restaurantId != null && that.restaurantId == null) {
				return false;
			}
			if (that.restaurantId != null && this.restaurantId == null) {
				return false;
			}

			if (!this.restaurantId.equals(that.restaurantId)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Implements java.lang.{@link Object#hashCode() Object}
	 */
	@Override
	public int hashCode() {
		// Arrays.hashCode of a one-element array: a null identifier gives 31, not 0, since the
		// result starts at 1 and is multiplied by 31 before the element's hash, here 0, is added.
		return Arrays.hashCode(new Object[] { restaurantId });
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
			return "";
		}
	}
}
