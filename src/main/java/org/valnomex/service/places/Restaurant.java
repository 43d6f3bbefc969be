/*
 * Holds one restaurant entry of ten nullable fields, including a nested Location and two lists, as
 * a JSON-mappable value object whose getters give each property an explicit JSON name. equals
 * checks the fields in declaration order and stops at the first mismatch. The Location is compared
 * through its fieldsEqual method and every other field through its own equals. hashCode combines
 * the same ten fields. clone makes a shallow copy, and toString returns JSON or an empty string.
 */
package org.valnomex.service.places;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class Restaurant
{
    /**
     * Static and shared by every toString call; it is not one of the ten compared fields.
     */
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public String restId;
    public String restURL;
    public String name;
    public Location location;
    /**
     * Boxed Long compared by value through Long.equals; nothing here interprets it as a time.
     */
    public Long dateModified;
    /**
     * Compared element by element in order, so [30.2, -97.7] and [-97.7, 30.2] are not equal.
     */
    public List<Double> gps;
    public String phoneNum;
    public String yelpId;
    public List<String> categories;
    /**
     * Double.equals applies: a score of 0.0 differs from -0.0, and a NaN score equals another NaN.
     */
    public Double score;

    @Override
    public Object clone()
    {
        return new Restaurant(this);
    }

    public Restaurant()
    {
    }

    /**
     * Copies references only: the copy shares the same Location object and the same gps and
     * categories lists as the source, so a change made through either is seen by both.
     */
    private Restaurant(Restaurant other)
    {
        this.restId = other.restId;
        this.restURL = other.restURL;
        this.name = other.name;
        this.location = other.location;
        this.dateModified = other.dateModified;
        this.gps = other.gps;
        this.phoneNum = other.phoneNum;
        this.yelpId = other.yelpId;
        this.categories = other.categories;
        this.score = other.score;
    }

    /**
     * The identifier is exposed under the JSON name _id, not under the field's own name.
     */
    @JsonProperty(value="_id")
    public String getRestId()
    {
        return this.restId;
    }

    /**
     * The other getters name their properties explicitly with the same spelling as their fields,
     * which fixes those JSON names even if a getter is renamed.
     */
    @JsonProperty(value="restURL")
    public String getRestURL()
    {
        return this.restURL;
    }

    @JsonProperty(value="name")
    public String getName()
    {
        return this.name;
    }

    @JsonProperty(value="location")
    public Location getLocation()
    {
        return this.location;
    }

    @JsonProperty(value="dateModified")
    public Long getDateModified()
    {
        return this.dateModified;
    }

    @JsonProperty(value="gps")
    public List<Double> getGps()
    {
        return this.gps;
    }

    @JsonProperty(value="phoneNum")
    public String getPhoneNum()
    {
        return this.phoneNum;
    }

    @JsonProperty(value="yelpId")
    public String getYelpId()
    {
        return this.yelpId;
    }

    @JsonProperty(value="categories")
    public List<String> getCategories()
    {
        return this.categories;
    }

    @JsonProperty(value="score")
    public Double getScore()
    {
        return this.score;
    }

    /**
     * Null and non-Restaurant arguments return false before any field is read. Any Restaurant,
     * including a subclass instance, reaches the field checks.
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
        else if( !(other instanceof Restaurant))
        {
            isEqual = false;
        }
        else
        {
            // The cast cannot fail here because the instanceof test has already passed.
            Restaurant castOther = (Restaurant)other;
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
                // The body runs once; break skips the remaining fields as soon as one differs.
                do
                {
                    // Per-field pattern: skip when both are null, fail when only one is null,
                    // otherwise compare with equals on a non-null receiver.
                    if(this.restId != null || castOther.restId != null)
                    {
                        if(this.restId != null && castOther.restId == null)
                        {
                            isEqual = false;
                            break;
                        }
                        if(castOther.restId != null && this.restId == null)
                        {
                            isEqual = false;
                            break;
                        }
                        if(!this.restId.equals(castOther.restId))
                        {
                            isEqual = false;
                            break;
                        }
                    }
                    if(this.restURL != null || castOther.restURL != null)
                    {
                        if(this.restURL != null && castOther.restURL == null)
                        {
                            isEqual = false;
                            break;
                        }
                        if(castOther.restURL != null && this.restURL == null)
                        {
                            isEqual = false;
                            break;
                        }
                        if(!this.restURL.equals(castOther.restURL))
                        {
                            isEqual = false;
                            break;
                        }
                    }
                    if(this.name != null || castOther.name != null)
                    {
                        if(this.name != null && castOther.name == null)
                        {
                            isEqual = false;
                            break;
                        }
                        if(castOther.name != null && this.name == null)
                        {
                            isEqual = false;
                            break;
                        }
                        if(!this.name.equals(castOther.name))
                        {
                            isEqual = false;
                            break;
                        }
                    }
                    if(this.location != null || castOther.location != null)
                    {
                        if(this.location != null && castOther.location == null)
                        {
                            isEqual = false;
                            break;
                        }
                        if(castOther.location != null && this.location == null)
                        {
                            isEqual = false;
                            break;
                        }
                        // Location is compared through fieldsEqual rather than equals. That call
                        // happens only after both sides are known to be non-null, so it is never
                        // made on null or with a null argument.
                        if(!this.location.fieldsEqual(castOther.location))
                        {
                            isEqual = false;
                            break;
                        }
                    }
                    if(this.dateModified != null || castOther.dateModified != null)
                    {
                        if(this.dateModified != null && castOther.dateModified == null)
                        {
                            isEqual = false;
                            break;
                        }
                        if(castOther.dateModified != null && this.dateModified == null)
                        {
                            isEqual = false;
                            break;
                        }
                        if(!this.dateModified.equals(castOther.dateModified))
                        {
                            isEqual = false;
                            break;
                        }
                    }
                    if(this.gps != null || castOther.gps != null)
                    {
                        if(this.gps != null && castOther.gps == null)
                        {
                            isEqual = false;
                            break;
                        }
                        if(castOther.gps != null && this.gps == null)
                        {
                            isEqual = false;
                            break;
                        }
                        if(!this.gps.equals(castOther.gps))
                        {
                            isEqual = false;
                            break;
                        }
                    }
                    if(this.phoneNum != null || castOther.phoneNum != null)
                    {
                        if(this.phoneNum != null && castOther.phoneNum == null)
                        {
                            isEqual = false;
                            break;
                        }
                        if(castOther.phoneNum != null && this.phoneNum == null)
                        {
                            isEqual = false;
                            break;
                        }
                        if(!this.phoneNum.equals(castOther.phoneNum))
                        {
                            isEqual = false;
                            break;
                        }
                    }
                    if(this.yelpId != null || castOther.yelpId != null)
                    {
                        if(this.yelpId != null && castOther.yelpId == null)
                        {
                            isEqual = false;
                            break;
                        }
                        if(castOther.yelpId != null && this.yelpId == null)
                        {
                            isEqual = false;
                            break;
                        }
                        if(!this.yelpId.equals(castOther.yelpId))
                        {
                            isEqual = false;
                            break;
                        }
                    }
                    if(this.categories != null || castOther.categories != null)
                    {
                        if(this.categories != null && castOther.categories == null)
                        {
                            isEqual = false;
                            break;
                        }
                        if(castOther.categories != null && this.categories == null)
                        {
                            isEqual = false;
                            break;
                        }
                        if(!this.categories.equals(castOther.categories))
                        {
                            isEqual = false;
                            break;
                        }
                    }
                    if(this.score != null || castOther.score != null)
                    {
                        if(this.score != null && castOther.score == null)
                        {
                            isEqual = false;
                            break;
                        }
                        if(castOther.score != null && this.score == null)
                        {
                            isEqual = false;
                            break;
                        }
                        if(!this.score.equals(castOther.score))
                        {
                            isEqual = false;
                            break;
                        }
                    }
                }
                while(false);
            }
        }
        return isEqual;
    }

    @Override
    public int hashCode()
    {
        // Combines the ten fields in declaration order with Arrays.hashCode; the Location and the
        // two lists each add their own hashCode, and a null adds 0.
        return Arrays.hashCode(
            new Object[] {
                this.restId,
                this.restURL,
                this.name,
                this.location,
                this.dateModified,
                this.gps,
                this.phoneNum,
                this.yelpId,
                this.categories,
                this.score
            });
    }

    @Override
    public String toString()
    {
        String json = "";

        try
        {
            // Serializes the entry to JSON, using the property names fixed by the getter
            // annotations.
            json = mapper.writeValueAsString(this);
        }
        catch(Exception e)
        {
            json = "";
        }

        return json;
    }
}
