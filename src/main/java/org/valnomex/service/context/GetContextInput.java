/*
 * Carries the field mask of a context request, a list of FieldMaskEntry items, as a Jackson-mapped
 * value object.
 */
package org.valnomex.service.context;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect()
@JsonPropertyOrder("fieldMask")
public class GetContextInput {

	@Override
	public Object clone() {
		// The copy shares the same fieldMask list, so changes to its entries show in both objects.
		return new GetContextInput(this);
	}

	/**
	 * Private copy constructor
	 */
	private GetContextInput(GetContextInput other) {
		this.fieldMask = other.fieldMask;

	}	

	private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

	public GetContextInput() {
	}


    public List<FieldMaskEntry> fieldMask;

	public List<FieldMaskEntry> getFieldMask() {
		return this.fieldMask;
	}

    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        if ((obj == null) || !(obj instanceof GetContextInput))
            return false;
        final GetContextInput other = (GetContextInput) obj;
		{
            // A null mask and an empty mask are unequal; non-null masks must hold equal entries in
            // the same order.
            if (this.fieldMask != null || other.fieldMask != null) {
            if ((this.fieldMask != null) && (other.fieldMask == null))
                return false;
            if ((other.fieldMask != null) && (this.fieldMask == null))
                return false;
            if (!this.fieldMask.equals(other.fieldMask))
                return false;
            }
		}
		return true;
	}

    @Override
    public int hashCode() {
        // A single-field array hashes to 31 + fieldMask.hashCode(), or 31 when the mask is null.
        return Arrays.hashCode(new Object[] {this.fieldMask 
		});
    }

    @Override
    public String toString() {
        String jsonString = "";
        try {
            // Yields the empty string when serialization fails.
            jsonString = mapper.writeValueAsString(this);
        } catch (Exception ex) {
        }
        return jsonString;
    }
}
