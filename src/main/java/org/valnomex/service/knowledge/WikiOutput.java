/*
 * Holds a table of KeyValuePair rows, a summary and a title. equals performs the type check and
 * delegates to the public final equalsFields, which KnowledgeOutput calls to compare its nested
 * value. hashCode covers the same fields, and toString serializes them in table, summary, title
 * order. clone shares the table list.
 */
package org.valnomex.service.knowledge;

import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder(value = {
"table", 
"summary", 
"title" 
})
public class WikiOutput {

    // Static lenient mapper, used only by toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone()
    {
        return new WikiOutput(this);
    }

    public WikiOutput() {}

    private WikiOutput(WikiOutput srcObj)
    {
        // The table list is shared with the original, so rows added through one object appear in
        // the other.
        table = srcObj.table;
        summary = srcObj.summary;
        title = srcObj.title;
    }

    public List<KeyValuePair> table;
    public List<KeyValuePair> getTable() {
        return table;
    }

    public String summary;
    public String getSummary() {
        return summary;
    }

    public String title;
    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (obj == null) return false;
        if (obj instanceof WikiOutput) {
            WikiOutput r = (WikiOutput)obj;
            return equalsFields(r);
        }
        return false;
    }

    // Being final, it cannot be overridden, so every caller, including equals and KnowledgeOutput,
    // gets this exact comparison. Null returns false and the same instance returns true.
    public final boolean equalsFields(WikiOutput r)
    {
        if (this == r) return true;
        if (r == null) return false;
        
        // Both null passes, one null fails, and only two non-null values reach equals. The table
        // is compared by size and then each KeyValuePair in order.
        if (table != null || r.table != null) {
            if (table != null && r.table == null) return false;
            if (r.table != null && table == null) return false;
            if (!table.equals(r.table)) return false;
        }
        if (summary != null || r.summary != null) {
            if (summary != null && r.summary == null) return false;
            if (r.summary != null && summary == null) return false;
            if (!summary.equals(r.summary)) return false;
        }
        if (title != null || r.title != null) {
            if (title != null && r.title == null) return false;
            if (r.title != null && title == null) return false;
            if (!title.equals(r.title)) return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        Object[] array = new Object[] {
                table, 
                summary, 
                title 
        };
        // With only summary set and the rest null, the hash is 31*(961+h(summary)), so reordering
        // the fields here would change the hashes produced.
        return java.util.Arrays.hashCode( array );
    }

    @Override
    public String toString()
    {
        String s = "" ;
        try {
            // Mapping errors are swallowed and the empty string is returned.
            s = mapper.writeValueAsString( this ) ;
        } catch ( Exception e ) {
        }
        return s;
    }
}
