/*
 * Holds one channel's descriptive strings as a JSON-serializable value object. Jackson writes the
 * public fields in the order fixed by the annotation. equals and hashCode both cover all seven
 * fields, with two nulls counted as a match. clone goes through a private copy constructor, and
 * because every field is an immutable String, a clone shares no mutable state with its source.
 */
package org.valnomex.service.entertain;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * This order sets the key order of the JSON that toString produces; a property missing from the
 * list would still be written, after the listed ones.
 */
@JsonAutoDetect
@JsonPropertyOrder({
    "affiliation",
    "sourceId",
    "callLetters",
    "channelShortName",
    "channelDisplayName",
    "imageUrl",
    "affiliate",
})
public class Channel
{
    // Being static, it is fetched once for the class rather than per instance; in this class only
    // toString uses it.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * The channel affiliation (e.g., NBC)
     */
    public String affiliation;
    /**
     * Source ID for this channel
     */
    public String sourceId;
    /**
     * Call Letters of the channel
     */
    public String callLetters;
    /**
     * Channel Short Name
     */
    public String channelShortName;
    /**
     * Channel Display Name
     */
    public String channelDisplayName;
    /**
     * The logo for this channel
     */
    public String imageUrl;
    /**
     * Affiliate name
     */
    public String affiliate;

    @Override
    public Object clone()
    {
        // Builds the copy with the copy constructor rather than Object.clone, so no
        // CloneNotSupportedException can arise; the result is equal to this under equals.
        return new Channel(this);
    }

    // Leaves every field null, so an instance can be created empty and then filled field by field,
    // as Jackson does.
    public Channel()
    {
    }

    // Copies each of the seven fields. A field added to the class must also be added here, in
    // equals and in hashCode, or clones and comparisons will silently ignore it.
    private Channel(Channel original)
    {
        this.affiliation = original.affiliation;
        this.sourceId = original.sourceId;
        this.callLetters = original.callLetters;
        this.channelShortName = original.channelShortName;
        this.channelDisplayName = original.channelDisplayName;
        this.imageUrl = original.imageUrl;
        this.affiliate = original.affiliate;
    }


    /******************************************************************************************
     * INSTANCE METHODS
     *******************************************************************************************/

    /**
     * Gets Affiliation.
     *
     * @return Affiliation (can be null)
     */
    public String getAffiliation()
    {
        return affiliation;
    }

    /**
     * Gets Source Id.
     *
     * @return Source Id (can be null)
     */
    public String getSourceId()
    {
        return sourceId;
    }

    /**
     * Gets Call Letters.
     *
     * @return Call Letters (can be null)
     */
    public String getCallLetters()
    {
        return callLetters;
    }

    /**
     * Gets Channel Short Name.
     *
     * @return Channel Short Name (can be null)
     */
    public String getChannelShortName()
    {
        return channelShortName;
    }

    /**
     * Gets Channel Display Name.
     *
     * @return Channel Display Name (can be null)
     */
    public String getChannelDisplayName()
    {
        return channelDisplayName;
    }

    /**
     * Gets Image Url.
     *
     * @return Image Url (can be null)
     */
    public String getImageUrl()
    {
        return imageUrl;
    }

    /**
     * Gets Affiliate.
     *
     * @return Affiliate (can be null)
     */
    public String getAffiliate()
    {
        return affiliate;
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

        // Any object that is not a Channel is rejected here, before the cast below can throw.
        if (obj instanceof Channel == false)
        {
            return false;
        }

        Channel other = (Channel)obj;
        if (this == other)
        {
            return true;
        }
        else if(other == null)
        {
            return false;
        }

        // Each field block runs only when at least one side is non-null. The two one-sided checks
        // return false first, so equals is only ever called on a non-null value. For example, null
        // on both sides skips the block, while "NBC" against null returns false at the first inner
        // check.
        if(affiliation != null || other.affiliation != null) {
            if(affiliation != null && other.affiliation == null)
                return false;
            if(other.affiliation != null && affiliation == null)
                return false;
            if(! affiliation.equals(other.affiliation) )
                return false;
        }
        if(sourceId != null || other.sourceId != null) {
            if(sourceId != null && other.sourceId == null)
                return false;
            if(other.sourceId != null && sourceId == null)
                return false;
            if(! sourceId.equals(other.sourceId) )
                return false;
        }
        if(callLetters != null || other.callLetters != null) {
            if(callLetters != null && other.callLetters == null)
                return false;
            if(other.callLetters != null && callLetters == null)
                return false;
            if(! callLetters.equals(other.callLetters) )
                return false;
        }
        if(channelShortName != null || other.channelShortName != null) {
            if(channelShortName != null && other.channelShortName == null)
                return false;
            if(other.channelShortName != null && channelShortName == null)
                return false;
            if(! channelShortName.equals(other.channelShortName) )
                return false;
        }
        if(channelDisplayName != null || other.channelDisplayName != null) {
            if(channelDisplayName != null && other.channelDisplayName == null)
                return false;
            if(other.channelDisplayName != null && channelDisplayName == null)
                return false;
            if(! channelDisplayName.equals(other.channelDisplayName) )
                return false;
        }
        if(imageUrl != null || other.imageUrl != null) {
            if(imageUrl != null && other.imageUrl == null)
                return false;
            if(other.imageUrl != null && imageUrl == null)
                return false;
            if(! imageUrl.equals(other.imageUrl) )
                return false;
        }
        if(affiliate != null || other.affiliate != null) {
            if(affiliate != null && other.affiliate == null)
                return false;
            if(other.affiliate != null && affiliate == null)
                return false;
            if(! affiliate.equals(other.affiliate) )
                return false;
        }
        return true;
    }


    @Override
    public int hashCode()
    {
        // Hashes the same seven fields that equals compares, in the same order, so equal channels
        // get equal hashes. Arrays.hashCode counts a null element as 0, which matches equals
        // treating two nulls as equal.
        return Arrays.hashCode(new Object[]{
            affiliation,
            sourceId,
            callLetters,
            channelShortName,
            channelDisplayName,
            imageUrl,
            affiliate
        });
    }

    @Override
    public String toString()
    {
        String str = "";
        try
        {
            // If serialization throws, the exception is swallowed and the empty string set above
            // is returned. toString therefore never throws, and an empty result means
            // serialization failed.
            str = mapper.writeValueAsString(this);
        }
        catch (Exception e)
        {
        }
        return str;
    }

}
