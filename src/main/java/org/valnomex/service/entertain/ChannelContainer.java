/*
 * Groups a channel's name, short name, channel numbers, logo and its list of EpisodeListing
 * entries into one JSON-serializable value. equals and hashCode cover all five fields, with two
 * nulls counted as a match. clone uses a private copy constructor and is shallow: the copy shares
 * the same two List objects with its source, so a change made to either list through one object
 * shows in the other.
 */
package org.valnomex.service.entertain;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Channel Listing Container
 * <p>
 * container for an arbitrary tvListings that needs to be returned
 * <p>
 */
@JsonAutoDetect
@JsonPropertyOrder({
    "name",
    "shortName",
    "channelNumbers",
    "logo",
    "episodes"
})
public class ChannelContainer
{
    // Static and used only by toString to render this container as JSON.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public String name;
    public String shortName;
    public List<String> channelNumbers;
    public String logo;
    public List<EpisodeListing> episodes;

    @Override
    public Object clone()
    {
        return new ChannelContainer(this);
    }

    public ChannelContainer()
    {
    }

    // Copies references, not contents. channelNumbers and episodes end up as the very same lists
    // in both objects, while the strings are immutable and need no copying.
    private ChannelContainer(ChannelContainer original)
    {
        this.name = original.name;
        this.shortName = original.shortName;
        this.channelNumbers = original.channelNumbers;
        this.logo = original.logo;
        this.episodes = original.episodes;
    }


    /******************************************************************************************
     * INSTANCE METHODS
     *******************************************************************************************/

    public String getName()
    {
        return name;
    }

    public String getShortName()
    {
        return shortName;
    }

    public List<String> getChannelNumbers()
    {
        return channelNumbers;
    }

    public String getLogo()
    {
        return logo;
    }

    public List<EpisodeListing> getEpisodes()
    {
        return episodes;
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

        if (obj instanceof ChannelContainer == false)
        {
            return false;
        }
        
        ChannelContainer other = (ChannelContainer)obj;
        if (this == other)
            return true;
        else if(other == null)
            return false;

        if(name != null || other.name != null) {
            if(name != null && other.name == null)
                return false;
            if(other.name != null && name == null)
                return false;
            if(! name.equals(other.name) )
                return false;
        }
        if(shortName != null || other.shortName != null) {
            if(shortName != null && other.shortName == null)
                return false;
            if(other.shortName != null && shortName == null)
                return false;
            if(! shortName.equals(other.shortName) )
                return false;
        }
        // List.equals compares size and then elements in order, so ["4","704"] and ["704","4"] are
        // unequal. The episodes check below relies in the same way on EpisodeListing's own equals
        // for each element.
        if(channelNumbers != null || other.channelNumbers != null) {
            if(channelNumbers != null && other.channelNumbers == null)
                return false;
            if(other.channelNumbers != null && channelNumbers == null)
                return false;
            if(! channelNumbers.equals(other.channelNumbers) )
                return false;
        }
        if(logo != null || other.logo != null) {
            if(logo != null && other.logo == null)
                return false;
            if(other.logo != null && logo == null)
                return false;
            if(! logo.equals(other.logo) )
                return false;
        }
        if(episodes != null || other.episodes != null) {
            if(episodes != null && other.episodes == null)
                return false;
            if(other.episodes != null && episodes == null)
                return false;
            if(! episodes.equals(other.episodes) )
                return false;
        }
        return true;
    }


    @Override
    public int hashCode()
    {
        // The hash includes both lists, so it changes whenever their contents change. A container
        // used as a HashMap key or HashSet member must not have its lists modified while stored,
        // or lookups will miss it.
        return Arrays.hashCode(new Object[]{
            name,
            shortName,
            channelNumbers,
            logo,
            episodes
        });
    }

    @Override
    public String toString()
    {
        String str = "";
        try
        {
            // Any serialization failure is swallowed, leaving the empty string as the result, so
            // an empty string signals a failed write rather than an empty object.
            str = mapper.writeValueAsString(this);
        }
        catch (Exception e)
        {
        }
        return str;
    }

}
