/*
 * Pairs a parameter string with a data string and is stored as list elements inside ResultObject.
 * It supports Jackson serialization, a reference-copying clone, null-safe equality and a hash
 * built from the same two fields.
 */
package org.valnomex.service.knowledge;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder(value = {
"parameter", 
"data" 
})
public class MetaData {

    // Shared lenient mapper used only by toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone()
    {
        return new MetaData(this);
    }

    public MetaData() {}

    private MetaData(MetaData srcObj)
    {
        parameter = srcObj.parameter;
        data = srcObj.data;
    }

    public String parameter;
    public String getParameter() {
        return parameter;
    }

    public String data;
    public String getData() {
        return data;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (obj == null) return false;
        if (obj instanceof MetaData) {
            MetaData r = (MetaData)obj;
            if (this == r) return true;
            if (r == null) return false;

            // Both null counts as equal and one null as unequal; String.equals runs only when both
            // sides are set. ResultObject's list comparison calls this equals for each element, so
            // element order matters there.
            if (parameter != null || r.parameter != null) {
                if (parameter != null && r.parameter == null) return false;
                if (r.parameter != null && parameter == null) return false;
                if (!parameter.equals(r.parameter)) return false;
            }
            if (data != null || r.data != null) {
                if (data != null && r.data == null) return false;
                if (r.data != null && data == null) return false;
                if (!data.equals(r.data)) return false;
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
                parameter, 
                data 
        };
        // Uses the same fields as equals, so equal objects hash alike. Parameter "a" with null
        // data gives 31*(31+97) = 3968, since "a".hashCode() is 97.
        return java.util.Arrays.hashCode( array );
    }

    @Override
    public String toString()
    {
        String s = "" ;
        try {
            // Output order is parameter, then data; exceptions leave the empty string.
            s = mapper.writeValueAsString( this ) ;
        } catch ( Exception e ) {
        }
        return s;
    }
}
