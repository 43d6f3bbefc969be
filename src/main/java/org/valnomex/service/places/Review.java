/*
 * Holds one review, a list of Aspect entries plus author name, author URL, text and a numeric
 * time, as a JSON-mappable value object. clone copies the field references into a new instance.
 * equals compares the five fields in order, treats two nulls as equal and stops at the first
 * mismatch. hashCode combines the same five fields, and toString renders JSON, or an empty string
 * when the mapper throws.
 */
package org.valnomex.service.places;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class Review
{
    /**
     * One mapper per class, reused by every toString call.
     */
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * Compared with List.equals, which checks size, then each Aspect in order using Aspect's own
     * equals.
     */
    public List<Aspect> aspects;
    public String authorName;
    public String authorUrl;
    public String text;
    /**
     * Boxed Long compared by value; null is allowed and matches only another null.
     */
    public Long time;

    @Override
    public Object clone()
    {
        return new Review(this);
    }

    public Review()
    {
    }

    /**
     * The copy shares the aspects list with its source; the four other values cannot be changed,
     * so sharing them links nothing.
     */
    private Review(Review other)
    {
        this.aspects = other.aspects;
        this.authorName = other.authorName;
        this.authorUrl = other.authorUrl;
        this.text = other.text;
        this.time = other.time;
    }

    public List<Aspect> getAspects()
    {
        return this.aspects;
    }

    public String getAuthorName()
    {
        return this.authorName;
    }

    public String getAuthorUrl()
    {
        return this.authorUrl;
    }

    public String getText()
    {
        return this.text;
    }

    public Long getTime()
    {
        return this.time;
    }

    /**
     * Null or non-Review arguments return false at once; the cast that follows runs only after
     * instanceof has passed.
     */
    @Override
    public boolean equals(Object other)
    {
        boolean isEqual = false;

        if(this == other)
        {
            isEqual = true;
        }
        else if(other == null)
        {
            isEqual = false;
        }
        else if( !(other instanceof Review))
        {
            isEqual = false;
        }
        else
        {
            Review castOther = (Review)other;
            if(this == castOther)
            {
                isEqual = true;
            }
            else if(castOther == null)
            {
                isEqual = false;
            }
            else
            {
                isEqual = true;
                // Runs once; break exits at the first field that differs.
                do
                {
                    // Each field is checked only when one side is non-null: a one-sided null
                    // fails, otherwise equals decides. Example: authorName "Ana" against "ana"
                    // fails, because String.equals is case-sensitive.
                    if(this.aspects != null || castOther.aspects != null)
                    {
                        if(this.aspects != null && castOther.aspects == null)
                        {
                            isEqual = false;
                            break;
                        }
                        if(castOther.aspects != null && this.aspects == null)
                        {
                            isEqual = false;
                            break;
                        }
                        if(!this.aspects.equals(castOther.aspects))
                        {
                            isEqual = false;
                            break;
                        }
                    }
                    if(this.authorName != null || castOther.authorName != null)
                    {
                        if(this.authorName != null && castOther.authorName == null)
                        {
                            isEqual = false;
                            break;
                        }
                        if(castOther.authorName != null && this.authorName == null)
                        {
                            isEqual = false;
                            break;
                        }
                        if(!this.authorName.equals(castOther.authorName))
                        {
                            isEqual = false;
                            break;
                        }
                    }
                    if(this.authorUrl != null || castOther.authorUrl != null)
                    {
                        if(this.authorUrl != null && castOther.authorUrl == null)
                        {
                            isEqual = false;
                            break;
                        }
                        if(castOther.authorUrl != null && this.authorUrl == null)
                        {
                            isEqual = false;
                            break;
                        }
                        if(!this.authorUrl.equals(castOther.authorUrl))
                        {
                            isEqual = false;
                            break;
                        }
                    }
                    if(this.text != null || castOther.text != null)
                    {
                        if(this.text != null && castOther.text == null)
                        {
                            isEqual = false;
                            break;
                        }
                        if(castOther.text != null && this.text == null)
                        {
                            isEqual = false;
                            break;
                        }
                        if(!this.text.equals(castOther.text))
                        {
                            isEqual = false;
                            break;
                        }
                    }
                    if(this.time != null || castOther.time != null)
                    {
                        if(this.time != null && castOther.time == null)
                        {
                            isEqual = false;
                            break;
                        }
                        if(castOther.time != null && this.time == null)
                        {
                            isEqual = false;
                            break;
                        }
                        if(!this.time.equals(castOther.time))
                        {
                            isEqual = false;
                            break;
                        }
                    }
                }
                while(false);
            }
        }
        // True only when all five fields matched.
        return isEqual;
    }

    @Override
    public int hashCode()
    {
        // Hashes the five compared fields in the same order, so reviews that are equal produce the
        // same hash. Null fields add 0.
        return Arrays.hashCode(
            new Object[] {
                this.aspects,
                this.authorName,
                this.authorUrl,
                this.text,
                this.time
            });
    }

    @Override
    public String toString()
    {
        String json = "";

        try
        {
            json = mapper.writeValueAsString(this);
        }
        catch(Exception e)
        {
            json = "";
        }

        return json;
    }
}
