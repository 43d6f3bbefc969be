/*
 * Holds a pair of strings, an entity type and a value, that Jackson writes to JSON in the order
 * entityType then value. equals and hashCode both use the two fields, so instances that compare
 * equal also hash alike, and toString returns the JSON text.
 */
package org.valnomex.service.templatation;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({"entityType", "value"})
public class NamedEntity {
	private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

	// Copies through the private constructor without super.clone, so it works although the class
	// does not implement Cloneable.
	@Override
	public Object clone() {
		return new NamedEntity(this);
	}

	public String entityType;
	public String value;

	public NamedEntity() {
	}

	@JsonIgnore
	public NamedEntity(String entityType,String value) {
		this.entityType=entityType;
		this.value=value;
	}

	private NamedEntity(NamedEntity other) {
		this.entityType = other.entityType;
		this.value = other.value;
	}

	public String getEntityType() {
		return this.entityType;
	}
	public String getValue() {
		return this.value;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null) return false;
		if (!(o instanceof NamedEntity)) return false;
		NamedEntity other = (NamedEntity) o;
		if (this == other) return true;
		if (other == null) return false;
		// Each field is checked the same way: both null counts as a match, exactly one null does
		// not, and otherwise String.equals decides.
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
		if (this.value != null || other.value != null) {
			if (this.value != null && other.value == null) {
				return false;
			}
			else if (other.value != null && this.value == null) {
				return false;
			}
			else if (!this.value.equals(other.value)) {
				return false;
			}
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Arrays.hashCode starts at 1 and, for each element, multiplies by 31 and adds that
		// element's hash, or 0 for null; with both fields null the result is 31*(31*1+0)+0 = 961.
		return Arrays.hashCode(new Object[] {
			this.entityType, this.value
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
