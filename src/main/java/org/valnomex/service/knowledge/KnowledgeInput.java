/*
 * Carries a query for the service as free text, as a direct template, or with GPS data, in a
 * Jackson-mapped object. clone shares the same GpsData reference rather than copying it. equals
 * compares the two strings by value and the gps field through GpsData's equalFields method, while
 * hashCode relies on GpsData's own hashCode.
 */
package org.valnomex.service.knowledge;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.GpsData;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder(value = {
"text", 
"template", 
"gps" 
})
public class KnowledgeInput {

    // Static lenient mapper shared by all instances, used only in toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone()
    {
        return new KnowledgeInput(this);
    }

    public KnowledgeInput() {}

    private KnowledgeInput(KnowledgeInput srcObj)
    {
        text = srcObj.text;
        template = srcObj.template;
        // Reference copy: the clone and the original point to the same GpsData object, so changing
        // its contents shows through both.
        gps = srcObj.gps;
    }

    /**
     * Query for the service.
     */
    public String text;
    public String getText() {
        return text;
    }

    /**
     * Direct template query for the service
     */
    public String template;
    public String getTemplate() {
        return template;
    }

    public GpsData gps;
    public GpsData getGps() {
        return gps;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (obj == null) return false;
        if (obj instanceof KnowledgeInput) {
            KnowledgeInput r = (KnowledgeInput)obj;
            if (this == r) return true;
            if (r == null) return false;

            if (text != null || r.text != null) {
                if (text != null && r.text == null) return false;
                if (r.text != null && text == null) return false;
                if (!text.equals(r.text)) return false;
            }
            if (template != null || r.template != null) {
                if (template != null && r.template == null) return false;
                if (r.template != null && template == null) return false;
                if (!template.equals(r.template)) return false;
            }
            // gps is compared with equalFields rather than equals. When both sides are null the
            // block is skipped and the objects may still be equal.
            if (gps != null || r.gps != null) {
                if (gps != null && r.gps == null) return false;
                if (r.gps != null && gps == null) return false;
                if (!gps.equalFields(r.gps)) return false;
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
                text, 
                template, 
                gps 
        };
        // With all three fields null the result is 31*31*31 = 29791; each non-null field adds its
        // own hash weighted by its position.
        return java.util.Arrays.hashCode( array );
    }

    @Override
    public String toString()
    {
        String s = "" ;
        try {
            // Writes text, template and gps in that order; on any exception the empty string is
            // returned.
            s = mapper.writeValueAsString( this ) ;
        } catch ( Exception e ) {
        }
        return s;
    }
}
