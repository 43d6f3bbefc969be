/*
 * Holds a search term and a url as a plain Jackson-mapped value object. Public fields and getters
 * both expose the two properties. clone copies them through the private copy constructor, and
 * equals checks the type before handing off to equalsFields, which KnowledgeOutput also calls
 * directly. hashCode and toString read the same two fields, with toString using the declared
 * property order.
 */
package org.valnomex.service.knowledge;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder(value = {
"searchTerm", 
"url" 
})
public class GoogleOutput {

    // One lenient mapper shared by every instance and used only by toString; being static it is
    // created once when the class loads.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone()
    {
        return new GoogleOutput(this);
    }

    public GoogleOutput() {}

    private GoogleOutput(GoogleOutput srcObj)
    {
        searchTerm = srcObj.searchTerm;
        url = srcObj.url;
    }

    public String searchTerm;
    public String getSearchTerm() {
        return searchTerm;
    }

    public String url;
    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (obj == null) return false;
        if (obj instanceof GoogleOutput) {
            GoogleOutput r = (GoogleOutput)obj;
            return equalsFields(r);
        }
        return false;
    }

    public final boolean equalsFields(GoogleOutput r)
    {
        if (this == r) return true;
        if (r == null) return false;
        
        // Two nulls count as equal and one null as unequal. The equals call is reached only when
        // both sides are non-null, so it cannot throw. For example, searchTerm null on both sides
        // skips the block, while null against "cats" returns false.
        if (searchTerm != null || r.searchTerm != null) {
            if (searchTerm != null && r.searchTerm == null) return false;
            if (r.searchTerm != null && searchTerm == null) return false;
            if (!searchTerm.equals(r.searchTerm)) return false;
        }
        if (url != null || r.url != null) {
            if (url != null && r.url == null) return false;
            if (r.url != null && url == null) return false;
            if (!url.equals(r.url)) return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        Object[] array = new Object[] {
                searchTerm, 
                url 
        };
        // Arrays.hashCode combines the fields as 31*(31*1+h(searchTerm))+h(url), with null
        // counting as 0, so an object with both fields null hashes to 961. Objects equal by
        // equalsFields get equal hashes.
        return java.util.Arrays.hashCode( array );
    }

    @Override
    public String toString()
    {
        String s = "" ;
        try {
            // Serialization errors are swallowed and the empty string set above is returned
            // instead.
            s = mapper.writeValueAsString( this ) ;
        } catch ( Exception e ) {
        }
        return s;
    }
}
