package org.valnomex.service.entertain;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Cast Member
 * <p>
 * A cast member has the actor name, character name and an optional canonical URL for their profile
 * <p>
 */
@JsonAutoDetect
@JsonPropertyOrder({
    "actorName",
    "characterName",
    "profileUrl",
})
public class CastMember
{
    // One lenient mapper is shared by all instances, and it is used only to render toString
    // output.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * Actor Name
     * <p>
     * Name of a the actor who played the character.
     */
    public String actorName;
    /**
     * Character Name
     * <p>
     * Name of the character.
     */
    public String characterName;
    /**
     * Profile Url
     * <p>
     * Canonical URL for the character profile in the show.
     */
    public String profileUrl;

    // This returns a field-by-field copy through the private constructor and does not call
    // super.clone. The strings it shares are immutable, so the copy is independent of the
    // original.
    @Override
    public Object clone()
    {
        return new CastMember(this);
    }

    public CastMember()
    {
    }

    private CastMember(CastMember original)
    {
        this.actorName = original.actorName;
        this.characterName = original.characterName;
        this.profileUrl = original.profileUrl;
    }


    /******************************************************************************************
     * INSTANCE METHODS
     *******************************************************************************************/

    /**
     * Gets Actor Name.
     *
     * @return Actor Name (can be null)
     */
    public String getActorName()
    {
        return actorName;
    }

    /**
     * Gets Character Name.
     *
     * @return Character Name (can be null)
     */
    public String getCharacterName()
    {
        return characterName;
    }

    /**
     * Gets Profile Url.
     *
     * @return Profile Url (can be null)
     */
    public String getProfileUrl()
    {
        return profileUrl;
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

        // Subclasses pass this check, so equality with a subclass instance can hold in one
        // direction only.
        if (obj instanceof CastMember == false)
        {
            return false;
        }

        CastMember other = (CastMember)obj;
        // This repeats the identity and null checks above and can no longer change the result.
        if (this == other)
        {
            return true;
        }
        else if(other == null)
        {
            return false;
        }

        // Two nulls count as equal. When exactly one side is null, the two guards return false
        // before equals is called, so the equals call never sees a null receiver.
        if(actorName != null || other.actorName != null) {
            if(actorName != null && other.actorName == null)
                return false;
            if(other.actorName != null && actorName == null)
                return false;
            if(! actorName.equals(other.actorName) )
                return false;
        }
        if(characterName != null || other.characterName != null) {
            if(characterName != null && other.characterName == null)
                return false;
            if(other.characterName != null && characterName == null)
                return false;
            if(! characterName.equals(other.characterName) )
                return false;
        }
        if(profileUrl != null || other.profileUrl != null) {
            if(profileUrl != null && other.profileUrl == null)
                return false;
            if(other.profileUrl != null && profileUrl == null)
                return false;
            if(! profileUrl.equals(other.profileUrl) )
                return false;
        }
        return true;
    }


    // This hashes the same three fields that equals compares, in the same order, so equal members
    // always get equal hashes. Null fields hash as zero.
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new Object[]{
            actorName,
            characterName,
            profileUrl
        });
    }

    @Override
    public String toString()
    {
        // If serialization throws, the result is an empty string rather than an exception.
        String str = "";
        try
        {
            str = mapper.writeValueAsString(this);
        }
        catch (Exception e)
        {
        }
        return str;
    }

}
