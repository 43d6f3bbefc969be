/*
 * Groups a title with a list of SubPod entries as a Jackson-mapped value object. equals and
 * hashCode treat subPods through List.equals and List.hashCode, so they reach into each SubPod in
 * list order. clone shares the same list.
 */
package org.valnomex.service.knowledge;

import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder(value = {
"title", 
"subPods" 
})
public class Pod {

    // Static lenient mapper, used only by toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone()
    {
        return new Pod(this);
    }

    public Pod() {}

    private Pod(Pod srcObj)
    {
        title = srcObj.title;
        // The list itself is shared, not copied: adding a SubPod to the clone's list also adds it
        // to the original's.
        subPods = srcObj.subPods;
    }

    public String title;
    public String getTitle() {
        return title;
    }

    public List<SubPod> subPods;
    public List<SubPod> getSubPods() {
        return subPods;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (obj == null) return false;
        if (obj instanceof Pod) {
            Pod r = (Pod)obj;
            if (this == r) return true;
            if (r == null) return false;

            if (title != null || r.title != null) {
                if (title != null && r.title == null) return false;
                if (r.title != null && title == null) return false;
                if (!title.equals(r.title)) return false;
            }
            // Two lists match only with the same size and pairwise equal SubPods in the same
            // order; a null list equals only another null list.
            if (subPods != null || r.subPods != null) {
                if (subPods != null && r.subPods == null) return false;
                if (r.subPods != null && subPods == null) return false;
                if (!subPods.equals(r.subPods)) return false;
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
                subPods 
        };
        // The list hash comes from each SubPod's hashCode, so it changes whenever a contained
        // SubPod changes.
        return java.util.Arrays.hashCode( array );
    }

    @Override
    public String toString()
    {
        String s = "" ;
        try {
            // Writes title then subPods; if serialization fails the empty string is returned.
            s = mapper.writeValueAsString( this ) ;
        } catch ( Exception e ) {
        }
        return s;
    }
}
