/*
 * Holds one menu entry (a type, name, description, price, text and a list of option groups) as
 * public fields that Jackson reads and writes. Equality and hashing both run over those six
 * fields, with null matching only null, so instances behave consistently as map keys or set
 * members. clone builds a new object through the private copy constructor. toString serialises
 * through a lenient mapper shared by all instances.
 */
package org.valnomex.service.places;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class MenuContent {
	@Override
	public Object clone() {
		return new MenuContent(this);
	}

	public MenuContent() {
	}

	/**
	 * Copies field references one by one, so the clone shares the same option_groups list and its
	 * OptionGroup elements with the source; changing that list through either object shows in
	 * both.
	 */
	private MenuContent(MenuContent that) {
		this.type = that.type;
		this.name = that.name;
		this.description = that.description;
		this.price = that.price;
		this.text = that.text;
		this.option_groups = that.option_groups;
	}

	/**
	 * One mapper for the class, shared by every instance and used only by toString.
	 */
	private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
	public MenuContentType type;
	public String name;
	public String description;
	public String price;
	public String text;
	public List<OptionGroup> option_groups;

	public MenuContentType getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String getPrice() {
		return price;
	}

	public String getText() {
		return text;
	}

	public List<OptionGroup> getOption_groups() {
		return option_groups;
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

		// A subclass instance also passes this instanceof check, so comparison is by the six
		// fields alone, not by exact class.
		if (obj instanceof MenuContent) {
			final MenuContent that = (MenuContent) obj;

			// Compare type
			if (this.type != null || that.type != null) {
				if (this.type != null && that.type == null) {
					return false;
				}
				if (that.type != null && this.type == null) {
					return false;
				}

				if (!this.type.equals(that.type)) {
					return false;
				}
			}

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

			// Compare description
			if (this.description != null || that.description != null) {
				if (this.description != null && that.description == null) {
					return false;
				}
				if (that.description != null && this.description == null) {
					return false;
				}

				if (!this.description.equals(that.description)) {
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

				if (!this.price.equals(that.price)) {
					return false;
				}
			}

			// Compare text
			if (this.text != null || that.text != null) {
				if (this.text != null && that.text == null) {
					return false;
				}
				if (that.text != null && this.text == null) {
					return false;
				}

				if (!this.text.equals(that.text)) {
					return false;
				}
			}

			// Compare option_groups
			if (this.option_groups != null || that.option_groups != null) {
				if (this.option_groups != null && that.option_groups == null) {
					return false;
				}
				if (that.option_groups != null && this.option_groups == null) {
					return false;
				}

				// List.equals compares size and then elements pairwise in order, so the same
				// option groups listed in a different order make the entries unequal.
				if (!this.option_groups.equals(that.option_groups)) {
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
		// Hashes the same six fields that equals compares, in a fixed order; a null field
		// contributes 0, so two objects equal under equals always get the same hash.
		return Arrays.hashCode(new Object[] { type, name, description, price, text, option_groups });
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
			// Any serialisation failure is swallowed and yields an empty string instead of an
			// exception.
			return "";
		}
	}
}
