/*
 * Carries the result of an Amazon search, a link to the results, on top of the action field
 * inherited from PlatformResponse. The copy constructor, equals and hashCode all work on exactly
 * resultsLink and action, and the JSON property order puts resultsLink before action, so any new
 * field must be added to each of these.
 */
package org.valnomex.service.websearch;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({
        "resultsLink",
        "action"
})
public class AmazonSearchOutput
    extends PlatformResponse
{

    // Static mapper shared by all instances, used only by toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * A link to the search results.
     */
    public String resultsLink;

    @Override
    public Object clone() {
        // The copy sets only resultsLink and action; the new object's action refers to the same
        // instance as the source's.
        return new AmazonSearchOutput(this);
    }

    /** Create an empty object. */
    public AmazonSearchOutput() {
    }

    /** Create a copy of an object. */
    private AmazonSearchOutput(AmazonSearchOutput other) {
        this.resultsLink = other.resultsLink;
        this.action = other.action;
    }

    /**
     * Get the link to the search results.
     */
    public String getResultsLink() {
        return this.resultsLink;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        // A resultsLink mismatch returns false at once, while action is checked last and recorded
        // in result; objects are equal only when each field is null in both or equal by its own
        // equals.
        if (!(this == obj)) {
            if (obj == null) {
                result = false;
            } else {
                if (obj instanceof AmazonSearchOutput) {
                    AmazonSearchOutput other = ((AmazonSearchOutput) obj);
                    if (!(this == other)) {
                        if (other == null) {
                            result = false;
                        } else {
                            if ((this.resultsLink==null)&&(other.resultsLink==null)) {
                            } else {
                                if ((this.resultsLink!=null)&&(other.resultsLink==null)) {
                                    return false;
                                }
                                if ((other.resultsLink!=null)&&(this.resultsLink==null)) {
                                    return false;
                                }
                                if (!this.resultsLink.equals(other.resultsLink)) {
                                    return false;
                                }
                            }
                            if ((this.action==null)&&(other.action==null)) {
                            } else {
                                if ((this.action!=null)&&(other.action==null)) {
                                    result = false;
                                } else {
                                    if ((other.action!=null)&&(this.action==null)) {
                                        result = false;
                                    } else {
                                        // Relies on the action type's own equals; reached only
                                        // when both actions are non-null.
                                        if (!this.action.equals(other.action)) {
                                            result = false;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    result = false;
                }
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Combines the two fields in the same order equals checks them; with both null the hash is
        // 31*(31*1+0)+0 = 961.
        return Arrays.hashCode(new Object[]{this.resultsLink, this.action});
    }

    @Override
    public String toString() {
        String result;
        try {
            // On any serialization exception an empty string comes back instead.
            result = mapper.writeValueAsString(this);
        } catch (Exception ex) {
            result = "";
        }
        return result;
    }

}
