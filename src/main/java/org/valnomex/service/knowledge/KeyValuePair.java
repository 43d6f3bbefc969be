/*
 * Holds one key string and one value string, and serves as the row type of WikiOutput's table
 * list, with Jackson serialization, a reference-copying clone and value-based equality. WikiOutput
 * compares its table through List.equals, which reaches the equals here for each element.
 */
package org.valnomex.service.knowledge;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder(value = {
"key", 
"value" 
})
public class KeyValuePair {

    // Shared lenient mapper, used only when toString renders the pair as JSON in key, value order.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone()
    {
        return new KeyValuePair(this);
    }

    public KeyValuePair() {}

    private KeyValuePair(KeyValuePair srcObj)
    {
        key = srcObj.key;
        value = srcObj.value;
    }

    public String key;
    public String getKey() {
        return key;
    }

    public String value;
    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (obj == null) return false;
        if (obj instanceof KeyValuePair) {
            KeyValuePair r = (KeyValuePair)obj;
            if (this == r) return true;
            if (r == null) return false;

            // Null-safe field comparison: both null passes, exactly one null fails, and only two
            // non-null values reach String.equals. So a pair with key null and value "a" equals
            // another pair with key null and value "a".
            if (key != null || r.key != null) {
                if (key != null && r.key == null) return false;
                if (r.key != null && key == null) return false;
                if (!key.equals(r.key)) return false;
            }
            if (value != null || r.value != null) {
                if (value != null && r.value == null) return false;
                if (r.value != null && value == null) return false;
                if (!value.equals(r.value)) return false;
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        Object[] array = new Object[] {
                key, 
                value 
        };
        // Two null fields hash to 961 (31*31). A pair equal by the checks above always gets the
        // same hash because both use the same fields.
        return java.util.Arrays.hashCode( array );
    }

    @Override
    public String toString()
    {
        String s = "" ;
        try {
            // Any mapping exception leaves s as the empty string.
            s = mapper.writeValueAsString( this ) ;
        } catch ( Exception e ) {
        }
        return s;
    }
}
