/*
 * Gathers the answer to a knowledge query: a status string, one nested result each of the
 * WolframOutput, WikiOutput, TrueKnowledgeOutput and GoogleOutput types, and the action inherited
 * from PlatformResponse. Nested results are compared field by field through their equalsFields or
 * fieldsEqual methods and hashed through their hashCode. The shared lenient mapper serializes
 * everything in the order status, wolframOutput, wikiOutput, trueKnowledgeOutput, googleOutput,
 * action.
 */
package org.valnomex.service.knowledge;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.PlatformResponse;

@JsonAutoDetect
@JsonPropertyOrder(value = {
"status", 
"wolframOutput", 
"wikiOutput", 
"trueKnowledgeOutput", 
"googleOutput", 
"action" 
})
public class KnowledgeOutput extends PlatformResponse {

    // Lenient mapper shared across instances and used only by toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone()
    {
        return new KnowledgeOutput(this);
    }

    public KnowledgeOutput() {}

    // Copies references only: the clone shares its nested output objects with the original, so
    // editing a nested object after cloning changes both.
    private KnowledgeOutput(KnowledgeOutput srcObj)
    {
        status = srcObj.status;
        wolframOutput = srcObj.wolframOutput;
        wikiOutput = srcObj.wikiOutput;
        trueKnowledgeOutput = srcObj.trueKnowledgeOutput;
        googleOutput = srcObj.googleOutput;
        // action is inherited from PlatformResponse and copied by reference like the other fields.
        action = srcObj.action;
    }

    public String status;
    public String getStatus() {
        return status;
    }

    public WolframOutput wolframOutput;
    public WolframOutput getWolframOutput() {
        return wolframOutput;
    }

    public WikiOutput wikiOutput;
    public WikiOutput getWikiOutput() {
        return wikiOutput;
    }

    public TrueKnowledgeOutput trueKnowledgeOutput;
    public TrueKnowledgeOutput getTrueKnowledgeOutput() {
        return trueKnowledgeOutput;
    }

    public GoogleOutput googleOutput;
    public GoogleOutput getGoogleOutput() {
        return googleOutput;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (obj == null) return false;
        if (obj instanceof KnowledgeOutput) {
            KnowledgeOutput r = (KnowledgeOutput)obj;
            if (this == r) return true;
            if (r == null) return false;

            // Every field follows the same pattern: both null matches, one null fails, and only
            // two non-null values reach the comparison call, so no call is made on null.
            if (status != null || r.status != null) {
                if (status != null && r.status == null) return false;
                if (r.status != null && status == null) return false;
                if (!status.equals(r.status)) return false;
            }
            if (wolframOutput != null || r.wolframOutput != null) {
                if (wolframOutput != null && r.wolframOutput == null) return false;
                if (r.wolframOutput != null && wolframOutput == null) return false;
                // Nested outputs are compared through their field-comparison methods rather than
                // equals, so no second type check runs. WolframOutput names this method
                // fieldsEqual, while the other nested types use equalsFields.
                if (!wolframOutput.fieldsEqual(r.wolframOutput)) return false;
            }
            if (wikiOutput != null || r.wikiOutput != null) {
                if (wikiOutput != null && r.wikiOutput == null) return false;
                if (r.wikiOutput != null && wikiOutput == null) return false;
                if (!wikiOutput.equalsFields(r.wikiOutput)) return false;
            }
            if (trueKnowledgeOutput != null || r.trueKnowledgeOutput != null) {
                if (trueKnowledgeOutput != null && r.trueKnowledgeOutput == null) return false;
                if (r.trueKnowledgeOutput != null && trueKnowledgeOutput == null) return false;
                if (!trueKnowledgeOutput.equalsFields(r.trueKnowledgeOutput)) return false;
            }
            if (googleOutput != null || r.googleOutput != null) {
                if (googleOutput != null && r.googleOutput == null) return false;
                if (r.googleOutput != null && googleOutput == null) return false;
                if (!googleOutput.equalsFields(r.googleOutput)) return false;
            }
            if (action != null || r.action != null) {
                if (action != null && r.action == null) return false;
                if (r.action != null && action == null) return false;
                // action is compared with its own equals method.
                if (!action.equals(r.action)) return false;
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
                status, 
                wolframOutput, 
                wikiOutput, 
                trueKnowledgeOutput, 
                googleOutput, 
                action 
        };
        // All six values, including action, feed Arrays.hashCode; with every one null the result
        // is 31^6 = 887503681.
        return java.util.Arrays.hashCode( array );
    }

    @Override
    public String toString()
    {
        String s = "" ;
        try {
            // Fields serialize in the declared property order; if mapping throws, the empty string
            // is returned.
            s = mapper.writeValueAsString( this ) ;
        } catch ( Exception e ) {
        }
        return s;
    }
}
