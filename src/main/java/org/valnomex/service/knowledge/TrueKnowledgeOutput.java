/*
 * Holds a status, a result string and a list of ResultObject entries. equals checks the type and
 * then hands off to the public final equalsFields, which KnowledgeOutput also calls directly to
 * compare its nested value. hashCode uses the same three fields, and toString renders them through
 * the shared lenient mapper. clone shares the ResultObject list with the original.
 */
package org.valnomex.service.knowledge;

import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder(value = {
"status", 
"result", 
"resultObjects" 
})
public class TrueKnowledgeOutput {

    // Lenient mapper shared by all instances, used only by toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone()
    {
        return new TrueKnowledgeOutput(this);
    }

    public TrueKnowledgeOutput() {}

    private TrueKnowledgeOutput(TrueKnowledgeOutput srcObj)
    {
        status = srcObj.status;
        result = srcObj.result;
        // Reference copy: the clone and the original share one resultObjects list.
        resultObjects = srcObj.resultObjects;
    }

    public String status;
    public String getStatus() {
        return status;
    }

    public String result;
    public String getResult() {
        return result;
    }

    public List<ResultObject> resultObjects;
    public List<ResultObject> getResultObjects() {
        return resultObjects;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (obj == null) return false;
        if (obj instanceof TrueKnowledgeOutput) {
            TrueKnowledgeOutput r = (TrueKnowledgeOutput)obj;
            return equalsFields(r);
        }
        return false;
    }

    // Being final, it cannot be overridden, so equals and KnowledgeOutput always get this
    // comparison. It returns false for null and true for the same instance.
    public final boolean equalsFields(TrueKnowledgeOutput r)
    {
        if (this == r) return true;
        if (r == null) return false;
        
        // Each field: both null passes, one null fails, and equals is reached only with two
        // non-null values, so no call is made on null.
        if (status != null || r.status != null) {
            if (status != null && r.status == null) return false;
            if (r.status != null && status == null) return false;
            if (!status.equals(r.status)) return false;
        }
        if (result != null || r.result != null) {
            if (result != null && r.result == null) return false;
            if (r.result != null && result == null) return false;
            if (!result.equals(r.result)) return false;
        }
        if (resultObjects != null || r.resultObjects != null) {
            if (resultObjects != null && r.resultObjects == null) return false;
            if (r.resultObjects != null && resultObjects == null) return false;
            // List.equals compares sizes and then each ResultObject in order through
            // ResultObject.equals.
            if (!resultObjects.equals(r.resultObjects)) return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        Object[] array = new Object[] {
                status, 
                result, 
                resultObjects 
        };
        // All fields null gives 29791; an empty resultObjects list with null status and result
        // gives 31*31*31 + 1 = 29792.
        return java.util.Arrays.hashCode( array );
    }

    @Override
    public String toString()
    {
        String s = "" ;
        try {
            // On any mapping error the empty string is returned.
            s = mapper.writeValueAsString( this ) ;
        } catch ( Exception e ) {
        }
        return s;
    }
}
