/*
 * Wraps a status code and a ContextOutput as the response to a context request, with JSON fields
 * ordered as status then output. equals compares status with equals and output with
 * ContextOutput.fieldsEqual, treating two nulls as equal. clone copies both references, so the
 * copy shares the same output object.
 */
package org.valnomex.service.context;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.StatusCode;

@JsonAutoDetect()
@JsonPropertyOrder({"status","output"})
public class ContextResponse {

	@Override
	public Object clone() {
		return new ContextResponse(this);
	}

	/**
	 * Private copy constructor
	 */
	private ContextResponse(ContextResponse other) {
		this.status = other.status;
		this.output = other.output;

	}	

	private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

	public ContextResponse() {
	}


	public StatusCode status;
	public ContextOutput output;

	public StatusCode getStatus() {
		return this.status;
	}
	public ContextOutput getOutput() {
		return this.output;
	}

    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        if ((obj == null) || !(obj instanceof ContextResponse))
            return false;
        final ContextResponse other = (ContextResponse) obj;
		{
            // Both null passes and one null fails, so a response with no status never equals one
            // that has one; the status equals call runs only when both are set.
            if (this.status != null || other.status != null) {
            if ((this.status != null) && (other.status == null))
                return false;
            if ((other.status != null) && (this.status == null))
                return false;
            if (!this.status.equals(other.status))
                return false;
            }
		}
		{
            if (this.output != null || other.output != null) {
            if ((this.output != null) && (other.output == null))
                return false;
            if ((other.output != null) && (this.output == null))
                return false;
            // Delegates to fieldsEqual, which compares the six lists and the configuration in
            // turn.
            if (!this.output.fieldsEqual(other.output))
                return false;
            }
		}
		return true;
	}

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {this.status ,
			 this.output 
		});
    }

    @Override
    public String toString() {
        String jsonString = "";
        try {
            // Any exception during serialization leaves the result as the empty string.
            jsonString = mapper.writeValueAsString(this);
        } catch (Exception ex) {
        }
        return jsonString;
    }
}
