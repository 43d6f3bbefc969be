/*
 * Holds the title, image and result strings of one entry inside a Pod's subPods list. Equality
 * compares all three strings null-safely and hashCode uses the same three. toString renders them
 * as JSON in title, image, result order, and clone copies the three string references.
 */
package org.valnomex.service.knowledge;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder(value = {
"title", 
"image", 
"result" 
})
public class SubPod {

    // Static lenient mapper, used only by toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone()
    {
        return new SubPod(this);
    }

    public SubPod() {}

    // Strings are immutable, so copying their references gives a clone that changes to the
    // original's contents cannot reach.
    private SubPod(SubPod srcObj)
    {
        title = srcObj.title;
        image = srcObj.image;
        result = srcObj.result;
    }

    public String title;
    public String getTitle() {
        return title;
    }

    public String image;
    public String getImage() {
        return image;
    }

    public String result;
    public String getResult() {
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (obj == null) return false;
        if (obj instanceof SubPod) {
            SubPod r = (SubPod)obj;
            if (this == r) return true;
            if (r == null) return false;

            // For each field, two nulls pass, one null fails, and String.equals runs only when
            // both are non-null. An entry with only a title therefore equals another entry with
            // that title and null image and result.
            if (title != null || r.title != null) {
                if (title != null && r.title == null) return false;
                if (r.title != null && title == null) return false;
                if (!title.equals(r.title)) return false;
            }
            if (image != null || r.image != null) {
                if (image != null && r.image == null) return false;
                if (r.image != null && image == null) return false;
                if (!image.equals(r.image)) return false;
            }
            if (result != null || r.result != null) {
                if (result != null && r.result == null) return false;
                if (r.result != null && result == null) return false;
                if (!result.equals(r.result)) return false;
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
                title, 
                image, 
                result 
        };
        // Three null fields give 29791 (31*31*31). Pod's hash depends on these values through its
        // list hash.
        return java.util.Arrays.hashCode( array );
    }

    @Override
    public String toString()
    {
        String s = "" ;
        try {
            // Any serialization exception leaves the empty string as the result.
            s = mapper.writeValueAsString( this ) ;
        } catch ( Exception e ) {
        }
        return s;
    }
}
