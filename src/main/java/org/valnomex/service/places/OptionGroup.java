/*
 * Holds a group of menu options: a MenuContentType, a descriptive text and an ordered list of
 * MenuContentOption entries; it is the element type of MenuContent.option_groups. equals and
 * hashCode cover these three fields with null matching only null, so comparing two MenuContent
 * entries reaches down through their groups to each option's name and price. clone shares the
 * options list with the source.
 */
package org.valnomex.service.places;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class OptionGroup {
	@Override
	public Object clone() {
		return new OptionGroup(this);
	}

	public OptionGroup() {
	}

	/**
	 * Shallow copy: the options list and its entries are the same objects in both instances.
	 */
	private OptionGroup(OptionGroup that) {
		this.type = that.type;
		this.text = that.text;
		this.options = that.options;
	}

	private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
	public MenuContentType type;
	public String text;
	public List<MenuContentOption> options;

	public MenuContentType getType() {
		return type;
	}

	public String getText() {
		return text;
	}

	public List<MenuContentOption> getOptions() {
		return options;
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

		if (obj instanceof OptionGroup) {
			final OptionGroup that = (OptionGroup) obj;

			// Compare type
			if (this.type != null || that.type != null) {
				if (this.type != null && that.type == null) {
					return false;
				}
				if (that.type != null && this.type == null) {
					return false;
				}

				// type is compared before text and options, so a type mismatch returns without
				// walking the options list.
				if (!this.type.equals(that.type)) {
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

			// Compare options
			if (this.options != null || that.options != null) {
				if (this.options != null && that.options == null) {
					return false;
				}
				if (that.options != null && this.options == null) {
					return false;
				}

				// Element-wise, ordered comparison using MenuContentOption.equals on name and
				// price, so reordered options make groups unequal.
				if (!this.options.equals(that.options)) {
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
		// Same three fields as equals, each null contributing 0, so equal groups always share a
		// hash.
		return Arrays.hashCode(new Object[] { type, text, options });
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
