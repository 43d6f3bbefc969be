/*
 * Holds a single menu option as a name and a price, both kept as strings and exposed as public
 * fields and getters for Jackson. equals and hashCode use exactly these two fields, with null
 * matching only null. clone copies both through a private constructor, and toString returns JSON
 * from a shared lenient mapper.
 */
package org.valnomex.service.places;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class MenuContentOption {
	@Override
	public Object clone() {
		return new MenuContentOption(this);
	}

	public MenuContentOption() {
	}

	private MenuContentOption(MenuContentOption that) {
		this.name = that.name;
		this.price = that.price;
	}

	private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
	public String name;
	public String price;

	public String getName() {
		return name;
	}

	public String getPrice() {
		return price;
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

		if (obj instanceof MenuContentOption) {
			final MenuContentOption that = (MenuContentOption) obj;

			// Compare name
			if (this.name != null || that.name != null) {
				if (this.name != null && that.name == null) {
					return false;
				}
				if (that.name != null && this.name == null) {
					return false;
				}

				if (!this.name.equals(that.name)) {
					return false;
				}
			}

			// Compare price
			if (this.price != null || that.price != null) {
				if (this.price != null && that.price == null) {
					return false;
				}
				if (that.price != null && this.price == null) {
					return false;
				}

				// Because price is a String, "2.50" and "2.5" are different values to both equals
				// and hashCode.
				if (!this.price.equals(that.price)) {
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
		return Arrays.hashCode(new Object[] { name, price });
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
			// Returns an empty string when the mapper throws.
			return "";
		}
	}
}
