/*
 * Response holding a link to a results page together with the action inherited from
 * PlatformResponse. It supports clone, equality, hashing and JSON rendering, and the JSON keys
 * appear in the order resultsLink, then action.
 */
package org.valnomex.service.websearch;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.PlatformResponse;

/**
 * The output for Ebay search
 * 
 */
@JsonAutoDetect
@JsonPropertyOrder({ "resultsLink", "action" })
public class EbaySearchOutput extends PlatformResponse
{
    // One shared mapper serves the toString of every instance.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone()
    {
        return new EbaySearchOutput(this);
    }

    /**
     * The link to the search results page
     */
    public java.lang.String resultsLink;

    // Jackson needs this public no-argument constructor to create an instance before it assigns
    // the public fields.
    public EbaySearchOutput()
    {
    }

    private EbaySearchOutput(EbaySearchOutput impl)
    {
        // Both values are copied by reference; the link is a String, so the copy cannot be changed
        // through the original.
        this.resultsLink = impl.resultsLink;
        // The inherited action is copied too, so the clone compares equal to its source.
        this.action = impl.action;
    }

    /**
     * The link to the search results page
     */
    public java.lang.String getResultsLink()
    {
        return this.resultsLink;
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
        if (obj instanceof EbaySearchOutput)
        {
            final EbaySearchOutput thatObj = ((EbaySearchOutput) obj);
            if (this == thatObj)
            {
                return true;
            }
            if (thatObj == null)
            {
                return false;
            }
            // Exactly one null link means the objects differ; two nulls pass.
            if (((this.resultsLink == null) && (thatObj.resultsLink != null)) || ((this.resultsLink != null) && (thatObj.resultsLink == null)))
            {
                return false;
            }
            if ((this.resultsLink != null) && (!this.resultsLink.equals(thatObj.resultsLink)))
            {
                return false;
            }
            // action is compared last, using the same null-then-equals pattern as the link.
            if (((this.action == null) && (thatObj.action != null)) || ((this.action != null) && (thatObj.action == null)))
            {
                return false;
            }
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
        // Fields are folded in order: with resultsLink "a" and a null action, the hash is
        // 31*(31+97)+0 = 3968.
        return Arrays.hashCode(new Object[] { resultsLink, action });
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
            // Any failure during serialization yields an empty string.
            return "";
        }
    }
}
