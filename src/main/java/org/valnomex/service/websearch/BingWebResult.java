package org.valnomex.service.websearch;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * A web result from a Bing search.
 * 
 */
@JsonAutoDetect
@JsonPropertyOrder({ "id", "title", "description", "displayUrl", "url" })
public class BingWebResult
{
    // One lenient mapper is shared by every instance and is used only for toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    // Returns a field-by-field copy made through the private copy constructor; Object.clone is
    // never called, so Cloneable is not needed.
    @Override
    public Object clone()
    {
        return new BingWebResult(this);
    }

    /**
     * The unique ID of the result.
     */
    public java.lang.String id;

    /**
     * The title of the available result.
     */
    public java.lang.String title;

    /**
     * A snippet of text from the content of the available result, relevant to
     * the query.
     */
    public java.lang.String description;

    /**
     * The display URL of the available result.
     */
    public java.lang.String displayUrl;

    /**
     * The URL of the available result.
     */
    public java.lang.String url;

    public BingWebResult()
    {
    }

    // Shallow copy. The fields are immutable Strings, so the copy shares nothing that can change.
    private BingWebResult(BingWebResult impl)
    {
        this.id = impl.id;
        this.title = impl.title;
        this.description = impl.description;
        this.displayUrl = impl.displayUrl;
        this.url = impl.url;
    }

    /**
     * The unique ID of the result.
     */
    public java.lang.String getId()
    {
        return this.id;
    }

    /**
     * The title of the available result.
     */
    public java.lang.String getTitle()
    {
        return this.title;
    }

    /**
     * A snippet of text from the content of the available result, relevant to
     * the query.
     */
    public java.lang.String getDescription()
    {
        return this.description;
    }

    /**
     * The display URL of the available result.
     */
    public java.lang.String getDisplayUrl()
    {
        return this.displayUrl;
    }

    /**
     * The URL of the available result.
     */
    public java.lang.String getUrl()
    {
        return this.url;
    }

    // Two results are equal only when all five fields match, with null equal only to null.
    // Subclasses also pass the instanceof test.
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
        if (obj instanceof BingWebResult)
        {
            final BingWebResult thatObj = ((BingWebResult) obj);
            if (this == thatObj)
            {
                return true;
            }
            if (thatObj == null)
            {
                return false;
            }
            // This check and the next one together act as a null-safe equals for id; the same pair
            // repeats for each later field.
            if (((this.id == null) && (thatObj.id != null)) || ((this.id != null) && (thatObj.id == null)))
            {
                return false;
            }
            if ((this.id != null) && (!this.id.equals(thatObj.id)))
            {
                return false;
            }
            if (((this.title == null) && (thatObj.title != null)) || ((this.title != null) && (thatObj.title == null)))
            {
                return false;
            }
            if ((this.title != null) && (!this.title.equals(thatObj.title)))
            {
                return false;
            }
            if (((this.description == null) && (thatObj.description != null)) || ((this.description != null) && (thatObj.description == null)))
            {
                return false;
            }
            if ((this.description != null) && (!this.description.equals(thatObj.description)))
            {
                return false;
            }
            if (((this.displayUrl == null) && (thatObj.displayUrl != null)) || ((this.displayUrl != null) && (thatObj.displayUrl == null)))
            {
                return false;
            }
            if ((this.displayUrl != null) && (!this.displayUrl.equals(thatObj.displayUrl)))
            {
                return false;
            }
            if (((this.url == null) && (thatObj.url != null)) || ((this.url != null) && (thatObj.url == null)))
            {
                return false;
            }
            if ((this.url != null) && (!this.url.equals(thatObj.url)))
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
        // Hashes the same five fields that equals compares, so equal results get equal hash codes.
        // Keep the two methods in step when fields are added.
        return Arrays.hashCode(new Object[] { id, title, description, displayUrl, url });
    }

    // Renders the object as JSON in the property order declared on the class.
    @Override
    public java.lang.String toString()
    {
        try
        {
            return mapper.writeValueAsString(this);
        }
        catch (Exception e)
        {
            // A serialization failure gives an empty string instead of an exception, so an empty
            // result cannot be told apart from a failure.
            return "";
        }
    }
}
