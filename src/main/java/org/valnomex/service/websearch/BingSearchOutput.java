/*
 * Carries the outcome of a Bing search: a link to the results plus the action field inherited from
 * PlatformResponse. The copy constructor, equals and hashCode work on exactly these two fields,
 * and the JSON property order writes resultsLink before action.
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
public class BingSearchOutput
    extends PlatformResponse
{

    // Single static mapper for all instances, used by toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * A link to the search results.
     */
    public String resultsLink;

    @Override
    public Object clone() {
        // The copy sets resultsLink and action only, so the copy's action refers to the same
        // object as the source's.
        return new BingSearchOutput(this);
    }

    /** Create an empty object. */
    public BingSearchOutput() {
    }

    /** Create a copy of an object. */
    private BingSearchOutput(BingSearchOutput other) {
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
        // Checks resultsLink first, returning false on the first difference, then action, whose
        // outcome goes into result; equal means each field is null on both sides or equal by its
        // own equals.
        if (!(this == obj)) {
            if (obj == null) {
                result = false;
            } else {
                if (obj instanceof BingSearchOutput) {
                    BingSearchOutput other = ((BingSearchOutput) obj);
                    if (!(this == other)) {
                        if (other == null) {
                            result = false;
                        } else {
                            if ((this.resultsLink==null)&&(other.resultsLink==null)) {
                            } else {
                                // A null on only one side is a mismatch, so the equals call below
                                // is reached only with both links non-null.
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
                                        // Depends on the equals of action's type; both actions are
                                        // known to be non-null by this point.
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
        // Hashes the same two fields equals compares; for a link whose hashCode is 7 and a null
        // action, the result is (31+7)*31+0 = 1178.
        return Arrays.hashCode(new Object[]{this.resultsLink, this.action});
    }

    @Override
    public String toString() {
        String result;
        try {
            // Returns an empty string if writing JSON throws.
            result = mapper.writeValueAsString(this);
        } catch (Exception ex) {
            result = "";
        }
        return result;
    }

}
