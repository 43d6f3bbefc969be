/*
 * Carries one channel's name, number, display name and its list of EpisodeAiring entries as a
 * JSON-serializable value. equals and hashCode compare all four fields, with two nulls counted as
 * a match. clone is built by a private copy constructor and shares the airtimes list with the
 * source, so the list belongs to both objects after a clone.
 */
package org.valnomex.service.entertain;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Channel Listing
 * <p>
 * all the EpisodeAiring info for a specific channel
 * <p>
 */
@JsonAutoDetect
@JsonPropertyOrder({
    "channelName",
    "channelNumber",
    "airtimes",
    "channelDisplayName"
})
public class ChannelListing
{
    // Static, shared by every instance, and used only when toString renders JSON.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * The name of the channel
     */
    public String channelName;
    /**
     * The number associated with the channel
     */
    public String channelNumber;
    /**
     * EpisodeAiring for the given day
     */
    public List<EpisodeAiring> airtimes;
    /**
     * The name commonly associated with the channel
     */
    public String channelDisplayName;

    @Override
    public Object clone()
    {
        return new ChannelListing(this);
    }

    public ChannelListing()
    {
    }

    // airtimes is copied by reference, so appending an airing through the clone also appends it to
    // the original's list.
    private ChannelListing(ChannelListing original)
    {
        this.channelName = original.channelName;
        this.channelNumber = original.channelNumber;
        this.airtimes = original.airtimes;
        this.channelDisplayName = original.channelDisplayName;
    }


    /******************************************************************************************
     * INSTANCE METHODS
     *******************************************************************************************/

    public String getChannelName()
    {
        return channelName;
    }

    public String getChannelNumber()
    {
        return channelNumber;
    }

    public List<EpisodeAiring> getAirtimes()
    {
        return airtimes;
    }

    public String getChannelDisplayName()
    {
        return channelDisplayName;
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

        if (obj instanceof ChannelListing == false)
        {
            return false;
        }

        ChannelListing other = (ChannelListing)obj;
        if (this == other)
        {
            return true;
        }
        else if(other == null)
            return false;


        // Each block is skipped when both values are null, and returns false when only one is
        // null. This ensures the equals call inside runs only on a non-null receiver.
        if(channelName != null || other.channelName != null) {
            if(channelName != null && other.channelName == null)
                return false;
            if(other.channelName != null && channelName == null)
                return false;
            if(! channelName.equals(other.channelName) )
                return false;
        }
        if(channelNumber != null || other.channelNumber != null) {
            if(channelNumber != null && other.channelNumber == null)
                return false;
            if(other.channelNumber != null && channelNumber == null)
                return false;
            if(! channelNumber.equals(other.channelNumber) )
                return false;
        }
        // Airtimes compare element by element in list order, using EpisodeAiring's equals. The
        // same airings in a different order make two listings unequal.
        if(airtimes != null || other.airtimes != null) {
            if(airtimes != null && other.airtimes == null)
                return false;
            if(other.airtimes != null && airtimes == null)
                return false;
            if(! airtimes.equals(other.airtimes) )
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
        return true;
    }


    @Override
    public int hashCode()
    {
        // Hashes the four fields that equals checks, in the same order, so equal listings hash
        // alike. Because the list is included, changing airtimes after storing the listing in a
        // hash-based collection changes its hash.
        return Arrays.hashCode(new Object[]{
            channelName,
            channelNumber,
            airtimes,
            channelDisplayName
        });
    }

    @Override
    public String toString()
    {
        String str = "";
        try
        {
            // A serialization failure is swallowed and leaves the empty string as the result, so
            // callers never see an exception from toString.
            str = mapper.writeValueAsString(this);
        }
        catch (Exception e)
        {
        }
        return str;
    }

}
