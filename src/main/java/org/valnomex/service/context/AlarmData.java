/*
 * Wraps a single date string for JSON mapping. clone, equals and hashCode all depend on that one
 * field, and toString writes it with the shared lenient mapper.
 */
package org.valnomex.service.context;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({ "date" })
public class AlarmData {
    // Created once for the class and used only by toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone() {
        return new AlarmData(this);
    }
    // Kept as plain text; nothing here parses or checks its format.
    public String date;

    public AlarmData() {
    }


    private AlarmData(AlarmData input) {
        this.date = input.date;
    }

    public String getDate() {
        return this.date;
    }




    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AlarmData)) {
            return false;
        }
        AlarmData other = (AlarmData) obj;
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (this.date != null || other.date != null) {
            if ( this.date != null && other.date == null) {
                return false;
            }
            if ( other.date != null && this.date == null) {
                return false;
            }
            if (!this.date.equals(other.date)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashing a one-element array gives 31 + date.hashCode(), or 31 when date is null.
        return Arrays.hashCode(new Object[]{date});
    }

    @Override
    public String toString() {
        String s = "";
        try {
            // Any serialization exception is dropped, leaving the empty string.
            s = mapper.writeValueAsString(this);
        } catch (Exception e) {
            // empty
        }
        return s;
    }
}
