/*
 * Holds one template slot as four strings: an entity type, a normalizer, a value and an isFilled
 * flag, written to JSON in that order. clone goes through the private copy constructor, and
 * because every field is an immutable String, the copy shares no mutable state with the source.
 * equals and hashCode use all four fields, with null matching only null.
 */
package org.valnomex.service.templatation;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({"entityType", "normalizer", "value", "isFilled"})
public class TemplateEntry {
public String entityType;
public String normalizer;
public String value;
// Kept as a String, not a boolean, so equality compares the text exactly; for example "true" and
// "TRUE" differ.
public String isFilled;
	private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

	// Returns Object, so callers cast the result back to TemplateEntry.
	@Override
	public Object clone() {
		return new TemplateEntry(this);
	}

	public TemplateEntry() {
	}

	private TemplateEntry(TemplateEntry other) {
		this.entityType = other.entityType;
		this.normalizer = other.normalizer;
		this.value = other.value;
		this.isFilled = other.isFilled;
	}

	public String getEntityType() {
		return this.entityType;
	}
	public String getNormalizer() {
		return this.normalizer;
	}
	public String getValue() {
		return this.value;
	}
	public String getIsFilled() {
		return this.isFilled;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null) return false;
		if (!(o instanceof TemplateEntry)) return false;
		TemplateEntry other = (TemplateEntry) o;
		if (this == other) return true;
		if (other == null) return false;
		if (this.entityType != null || other.entityType != null) {
			if (this.entityType != null && other.entityType == null) {
				return false;
			}
			if (other.entityType != null && this.entityType == null) {
				return false;
			}
			if (!this.entityType.equals(other.entityType)) {
				return false;
			}
		}
		if (this.normalizer != null || other.normalizer != null) {
			if (this.normalizer != null && other.normalizer == null) {
				return false;
			}
			if (other.normalizer != null && this.normalizer == null) {
				return false;
			}
			if (!this.normalizer.equals(other.normalizer)) {
				return false;
			}
		}
		if (this.value != null || other.value != null) {
			if (this.value != null && other.value == null) {
				return false;
			}
			if (other.value != null && this.value == null) {
				return false;
			}
			if (!this.value.equals(other.value)) {
				return false;
			}
		}
		// The else-if chain reaches equals only when both values are non-null, because the first
		// two branches return on any single null.
		if (this.isFilled != null || other.isFilled != null) {
			if (this.isFilled != null && other.isFilled == null) {
				return false;
			}
			else if (other.isFilled != null && this.isFilled == null) {
				return false;
			}
			else if (!this.isFilled.equals(other.isFilled)) {
				return false;
			}
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Position in the array matters, so entries holding the same two strings in swapped fields
		// generally hash differently.
		return Arrays.hashCode(new Object[] {
			this.entityType, this.normalizer, this.value, this.isFilled
		});
	}

	@Override
	public String toString() {
		String json = "";
		try {
			json = mapper.writeValueAsString(this);
		} catch (Exception e) {}
		return json;
	}
}
