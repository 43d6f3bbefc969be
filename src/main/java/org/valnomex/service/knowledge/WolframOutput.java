/*
 * Holds a status string, a query string and a list of Pod results, and turns them into JSON for
 * toString through a lenient ObjectMapper shared by all instances. equals checks identity and
 * type, then hands the field comparison to fieldsEqual. hashCode uses the same three fields, so
 * equal objects hash alike. clone builds a new object through the private copy constructor, which
 * copies references, so a clone and its source share one results list.
 */
package org.valnomex.service.knowledge;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * The property order fixes serialised output as status, query, results.
 */
@JsonAutoDetect
@JsonPropertyOrder({"status", "query", "results"})
public class WolframOutput {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public String status;
    public String query;
    public List<Pod> results;

    @Override
    public Object clone() {
        return new WolframOutput(this);
    }

    public WolframOutput() {
    }

    // Copies references only, so changes made to the shared results list show through both
    // objects.
    private WolframOutput(WolframOutput input) {
        this.status=input.status;
        this.query=input.query;
        this.results=input.results;
    }

    public String getStatus() {
        return status;
    }

    public String getQuery() {
        return query;
    }

    public List<Pod> getResults() {
        return results;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (this == obj) {
            equal = true;
        } else if (obj != null) {
            if (!(obj instanceof WolframOutput)) {
                equal = false;
            } else {
                equal = fieldsEqual((WolframOutput) obj);
            }
        }
        return equal;
    }

    // Two nulls count as equal for a field, a single null does not. results is compared as lists,
    // element by element and in order, so [a, b] and [b, a] differ. Because the method is final,
    // subclasses cannot change how equals compares.
    public final boolean fieldsEqual(WolframOutput that) {
        if (this == that) {
            return true;
        } else if (that == null) {
            return false;
        }

        if ((this.status!=null) || (that.status!=null) ) {
            if (this.status!=null && that.status==null)
                return false;
            if (that.status!=null && this.status==null)
                return false;
            if (! this.status.equals(that.status))
                return false;
        }
        if ((this.query!=null) || (that.query!=null) ) {
            if (this.query!=null && that.query==null)
                return false;
            if (that.query!=null && this.query==null)
                return false;
            if (! this.query.equals(that.query))
                return false;
        }
        if ((this.results!=null) || (that.results!=null) ) {
            if (this.results!=null && that.results==null)
                return false;
            if (that.results!=null && this.results==null)
                return false;
            if (! this.results.equals(that.results))
                return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final Object[] objects = new Object[] {
                this.status,
                this.query,
                this.results};
        // The array order is status, query, results; with all three null the hash is 29791
        // (31*31*31).
        return Arrays.hashCode(objects);
    }

    @Override
    public String toString() {
        String result = "";
        // If serialisation throws, the exception is dropped and the empty string is returned.
        try {
            result = mapper.writeValueAsString(this);
        } catch (Exception e){
            // do nothing
        }
        return result;
    }

}
