/*
 * Response that bundles four result lists from one search (web, image, video and news) with a
 * status code and the action inherited from PlatformResponse. clone copies references, equals
 * walks the six fields in a fixed order and stops at the first difference, hashCode combines the
 * same six fields in the same order, and toString renders JSON in the annotated property order.
 */
package org.valnomex.service.websearch;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.PlatformResponse;
import org.valnomex.service.runtime.common.StatusCode;

@JsonAutoDetect
@JsonPropertyOrder(
{ "bingWebResults", "bingImageResults", "bingVideoResults", "bingNewsResults", "status", "action" })
public class FullBingSearchOutput extends PlatformResponse
{
    // Single static mapper shared by all instances and used only for toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone()
    {
        // Delegates to the private copy constructor so that all six fields, including the
        // inherited action, are carried over.
        return new FullBingSearchOutput(this);
    }

    /**
     * The list of search results that matched the query in question
     */
    public java.util.List<BingWebResult> bingWebResults;

    /**
     * The list of image search results that matched the query in question
     */
    public java.util.List<BingImageResult> bingImageResults;

    /**
     * The list of video search results that matched the query in question
     */
    public java.util.List<BingVideoResult> bingVideoResults;

    /**
     * The list of news search results that matched the query in question
     */
    public java.util.List<BingNewsResult> bingNewsResults;

    /**
     * Status of the search
     */
    public StatusCode status;

    // Jackson uses this public no-argument constructor to create the object and then fills the
    // public list and status fields.
    public FullBingSearchOutput()
    {
    }

    private FullBingSearchOutput(FullBingSearchOutput impl)
    {
        // The lists are shared, not duplicated: adding a result to one instance's list also adds
        // it to the clone's list.
        this.bingWebResults = impl.bingWebResults;
        this.bingImageResults = impl.bingImageResults;
        this.bingVideoResults = impl.bingVideoResults;
        this.bingNewsResults = impl.bingNewsResults;
        this.status = impl.status;
        // action comes from PlatformResponse; copying it keeps equals true between a clone and its
        // source.
        this.action = impl.action;
    }

    /**
     * The list of search results that matched the query in question
     */
    public java.util.List<BingWebResult> getBingWebResults()
    {
        return this.bingWebResults;
    }

    /**
     * The list of image search results that matched the query in question
     */
    public java.util.List<BingImageResult> getBingImageResults()
    {
        return this.bingImageResults;
    }

    /**
     * The list of video search results that matched the query in question
     */
    public java.util.List<BingVideoResult> getBingVideoResults()
    {
        return this.bingVideoResults;
    }

    /**
     * The list of news search results that matched the query in question
     */
    public java.util.List<BingNewsResult> getBingNewsResults()
    {
        return this.bingNewsResults;
    }

    /**
     * Status of the search
     */
    public StatusCode getStatus()
    {
        return this.status;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (obj instanceof FullBingSearchOutput)
        {
            final FullBingSearchOutput thatObj = ((FullBingSearchOutput) obj);
            if (this == thatObj)
            {
                return true;
            }
            if (thatObj == null)
            {
                return false;
            }
            // Every field uses the same two steps: reject when exactly one side is null, then
            // compare with equals when both are set. Both null counts as a match.
            if (((this.bingWebResults == null) && (thatObj.bingWebResults != null)) || ((this.bingWebResults != null) && (thatObj.bingWebResults == null)))
            {
                return false;
            }
            // List.equals needs the same size and pairwise-equal elements in the same order, so
            // identical web results in a different order do not match. For BingWebResult elements,
            // all five string fields must agree.
            if ((this.bingWebResults != null) && (!this.bingWebResults.equals(thatObj.bingWebResults)))
            {
                return false;
            }
            if (((this.bingImageResults == null) && (thatObj.bingImageResults != null)) || ((this.bingImageResults != null) && (thatObj.bingImageResults == null)))
            {
                return false;
            }
            // The image, video and news lists follow the same order-sensitive List.equals rule as
            // the web list.
            if ((this.bingImageResults != null) && (!this.bingImageResults.equals(thatObj.bingImageResults)))
            {
                return false;
            }
            if (((this.bingVideoResults == null) && (thatObj.bingVideoResults != null)) || ((this.bingVideoResults != null) && (thatObj.bingVideoResults == null)))
            {
                return false;
            }
            if ((this.bingVideoResults != null) && (!this.bingVideoResults.equals(thatObj.bingVideoResults)))
            {
                return false;
            }
            if (((this.bingNewsResults == null) && (thatObj.bingNewsResults != null)) || ((this.bingNewsResults != null) && (thatObj.bingNewsResults == null)))
            {
                return false;
            }
            if ((this.bingNewsResults != null) && (!this.bingNewsResults.equals(thatObj.bingNewsResults)))
            {
                return false;
            }
            if (((this.status == null) && (thatObj.status != null)) || ((this.status != null) && (thatObj.status == null)))
            {
                return false;
            }
            // The status is compared with its own equals once both sides are known to be non-null.
            if ((this.status != null) && (!this.status.equals(thatObj.status)))
            {
                return false;
            }
            if (((this.action == null) && (thatObj.action != null)) || ((this.action != null) && (thatObj.action == null)))
            {
                return false;
            }
            // action is checked last; reaching the return below means all six fields matched.
            if ((this.action != null) && (!this.action.equals(thatObj.action)))
            {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Arrays.hashCode starts at 1 and applies h = 31*h + fieldHash for each field, so with all
        // six fields null the result is 31^6 = 887503681. Because the order is fixed, moving the
        // same contents to a different list changes the hash.
        return Arrays.hashCode(new Object[] { bingWebResults, bingImageResults, bingVideoResults, bingNewsResults, status, action });
    }

    @Override
    public java.lang.String toString()
    {
        try
        {
            return mapper.writeValueAsString(this);
        }
        catch (Exception e)
        {
            // A serialization error produces an empty string rather than an exception.
            return "";
        }
    }
}
