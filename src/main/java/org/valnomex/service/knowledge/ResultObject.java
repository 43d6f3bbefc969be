/*
 * Holds an id with a list of MetaData entries, and serves as the element type of
 * TrueKnowledgeOutput's resultObjects. Equality and hashing cover both fields, reaching each
 * MetaData through the list's equals and hashCode. clone shares the list.
 */
package org.valnomex.service.knowledge;

import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder(value = {
"id", 
"metaData" 
})
public class ResultObject {

    // Lenient mapper shared by all instances, used only by toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone()
    {
        return new ResultObject(this);
    }

    public ResultObject() {}

    private ResultObject(ResultObject srcObj)
    {
        id = srcObj.id;
        // Reference copy: both objects then refer to one MetaData list.
        metaData = srcObj.metaData;
    }

    public String id;
    public String getId() {
        return id;
    }

    public List<MetaData> metaData;
    public List<MetaData> getMetaData() {
        return metaData;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (obj == null) return false;
        if (obj instanceof ResultObject) {
            ResultObject r = (ResultObject)obj;
            if (this == r) return true;
            if (r == null) return false;

            // Null-safe comparison: a null id equals only a null id, and id.equals runs only when
            // both ids are set.
            if (id != null || r.id != null) {
                if (id != null && r.id == null) return false;
                if (r.id != null && id == null) return false;
                if (!id.equals(r.id)) return false;
            }
            if (metaData != null || r.metaData != null) {
                if (metaData != null && r.metaData == null) return false;
                if (r.metaData != null && metaData == null) return false;
                // List.equals compares sizes and then each MetaData pair in order, so the same
                // entries in another order are unequal.
                if (!metaData.equals(r.metaData)) return false;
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
                id, 
                metaData 
        };
        // A null id with an empty metaData list hashes to 31*(31+0)+1 = 962, since an empty list
        // hashes to 1.
        return java.util.Arrays.hashCode( array );
    }

    @Override
    public String toString()
    {
        String s = "" ;
        try {
            // Serialization failures are swallowed and yield the empty string.
            s = mapper.writeValueAsString( this ) ;
        } catch ( Exception e ) {
        }
        return s;
    }
}
