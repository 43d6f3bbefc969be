/*
 * Holds one place's address parts and coordinates as a JSON-mappable value object with public
 * fields, plain getters, a copying clone, value equality and a JSON toString. equals filters the
 * argument down to a PlacesLocation and hands it to equalFields. equalFields checks the twelve
 * fields in declaration order and stops at the first one that differs, treating two nulls as a
 * match. hashCode combines the same twelve fields, so equal objects hash alike. toString
 * serializes through one static mapper and returns an empty string if that fails.
 */
package org.valnomex.service.places;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Auto-detection lets the mapper see both the public fields and the public getters; each getter's
 * name matches its field, so each pair maps to one JSON property such as city or postalCode.
 */
@JsonAutoDetect
public class PlacesLocation
{
    /**
     * Created once when the class loads and reused by every toString call; being static, it is not
     * one of the fields copied, compared or hashed.
     */
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * Every field may be null, and null counts as a value of its own: two nulls compare equal, and
     * a null adds 0 to the hash.
     */
    public String city;
    public String stateCode;
    public String postalCode;
    public String countryCode;
    public String crossStreets;
    /**
     * The three list fields are compared with List.equals, so both order and elements matter: an
     * address of ["12 Main St", "Suite 4"] differs from ["Suite 4", "12 Main St"].
     */
    public List<String> neighborhoods;
    public List<String> address;
    public List<String> displayAddress;
    /**
     * The Double fields compare through Double.equals, which compares bit patterns: 0.0 differs
     * from -0.0, NaN equals NaN, and 40.0 differs from 39.9999999 with no tolerance.
     */
    public Double latitude;
    public Double longitude;
    public String geoAccuracy;
    public Double distance;

    /**
     * Builds the copy through the private copy constructor rather than Object.clone; callers get
     * an Object back and must cast it to PlacesLocation.
     */
    @Override
    public Object clone()
    {
        return new PlacesLocation(this);
    }

    public PlacesLocation()
    {
    }

    /**
     * Copies each reference as it is, so the copy shares the three list instances with the source,
     * and a line added to one object's address list shows up in the other. The String and Double
     * values cannot be changed, so sharing them links nothing.
     */
    private PlacesLocation(PlacesLocation other)
    {
        this.city = other.city;
        this.stateCode = other.stateCode;
        this.postalCode = other.postalCode;
        this.countryCode = other.countryCode;
        this.crossStreets = other.crossStreets;
        this.neighborhoods = other.neighborhoods;
        this.address = other.address;
        this.displayAddress = other.displayAddress;
        this.latitude = other.latitude;
        this.longitude = other.longitude;
        this.geoAccuracy = other.geoAccuracy;
        this.distance = other.distance;
    }

    public String getCity()
    {
        return this.city;
    }

    public String getStateCode()
    {
        return this.stateCode;
    }

    public String getPostalCode()
    {
        return this.postalCode;
    }

    public String getCountryCode()
    {
        return this.countryCode;
    }

    public String getCrossStreets()
    {
        return this.crossStreets;
    }

    public List<String> getNeighborhoods()
    {
        return this.neighborhoods;
    }

    public List<String> getAddress()
    {
        return this.address;
    }

    public List<String> getDisplayAddress()
    {
        return this.displayAddress;
    }

    public Double getLatitude()
    {
        return this.latitude;
    }

    public Double getLongitude()
    {
        return this.longitude;
    }

    public String getGeoAccuracy()
    {
        return this.geoAccuracy;
    }

    public Double getDistance()
    {
        return this.distance;
    }

    /**
     * Identity returns true at once. Any PlacesLocation, including a subclass instance, is passed
     * to equalFields. Null and every other type yield false.
     */
    @Override
    public boolean equals(Object other)
    {
        boolean isEqual = false;

        if(this == other)
        {
            isEqual = true;
        }
        else if( (other != null) && (other instanceof PlacesLocation))
        {
            isEqual = equalFields((PlacesLocation)other);
        }
        else
        {
            isEqual = false;
        }

        return isEqual;
    }

    /**
     * Public and final, so code that already holds a PlacesLocation can compare without a cast,
     * and a subclass cannot change the rule. A null argument returns false rather than throwing.
     */
    public final boolean equalFields(PlacesLocation other)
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
        else
        {
            // The result starts as true and each failed field check clears it. The do-while(false)
            // body runs exactly once; it exists so that break can leave at the first mismatch and
            // skip the remaining fields.
            isEqual = true;
            do
            {
                // Every field uses the same three steps, entered only when at least one side is
                // non-null. If just one side is null, the check fails. Otherwise equals runs with
                // both sides known to be non-null. Example: city "Austin" against null fails at
                // the first step, while null against null skips the block entirely.
                if(this.city != null || other.city != null)
                {
                    if(this.city != null && other.city == null)
                    {
                        isEqual = false;
                        break;
                    }
                    if(other.city != null && this.city == null)
                    {
                        isEqual = false;
                        break;
                    }
                    if(!this.city.equals(other.city))
                    {
                        isEqual = false;
                        break;
                    }
                }
                if(this.stateCode != null || other.stateCode != null)
                {
                    if(this.stateCode != null && other.stateCode == null)
                    {
                        isEqual = false;
                        break;
                    }
                    if(other.stateCode != null && this.stateCode == null)
                    {
                        isEqual = false;
                        break;
                    }
                    if(!this.stateCode.equals(other.stateCode))
                    {
                        isEqual = false;
                        break;
                    }
                }
                if(this.postalCode != null || other.postalCode != null)
                {
                    if(this.postalCode != null && other.postalCode == null)
                    {
                        isEqual = false;
                        break;
                    }
                    if(other.postalCode != null && this.postalCode == null)
                    {
                        isEqual = false;
                        break;
                    }
                    if(!this.postalCode.equals(other.postalCode))
                    {
                        isEqual = false;
                        break;
                    }
                }
                if(this.countryCode != null || other.countryCode != null)
                {
                    if(this.countryCode != null && other.countryCode == null)
                    {
                        isEqual = false;
                        break;
                    }
                    if(other.countryCode != null && this.countryCode == null)
                    {
                        isEqual = false;
                        break;
                    }
                    if(!this.countryCode.equals(other.countryCode))
                    {
                        isEqual = false;
                        break;
                    }
                }
                if(this.crossStreets != null || other.crossStreets != null)
                {
                    if(this.crossStreets != null && other.crossStreets == null)
                    {
                        isEqual = false;
                        break;
                    }
                    if(other.crossStreets != null && this.crossStreets == null)
                    {
                        isEqual = false;
                        break;
                    }
                    if(!this.crossStreets.equals(other.crossStreets))
                    {
                        isEqual = false;
                        break;
                    }
                }
                // List fields follow the same steps; List.equals then compares size and each
                // element in order.
                if(this.neighborhoods != null || other.neighborhoods != null)
                {
                    if(this.neighborhoods != null && other.neighborhoods == null)
                    {
                        isEqual = false;
                        break;
                    }
                    if(other.neighborhoods != null && this.neighborhoods == null)
                    {
                        isEqual = false;
                        break;
                    }
                    if(!this.neighborhoods.equals(other.neighborhoods))
                    {
                        isEqual = false;
                        break;
                    }
                }
                if(this.address != null || other.address != null)
                {
                    if(this.address != null && other.address == null)
                    {
                        isEqual = false;
                        break;
                    }
                    if(other.address != null && this.address == null)
                    {
                        isEqual = false;
                        break;
                    }
                    if(!this.address.equals(other.address))
                    {
                        isEqual = false;
                        break;
                    }
                }
                if(this.displayAddress != null || other.displayAddress != null)
                {
                    if(this.displayAddress != null && other.displayAddress == null)
                    {
                        isEqual = false;
                        break;
                    }
                    if(other.displayAddress != null && this.displayAddress == null)
                    {
                        isEqual = false;
                        break;
                    }
                    if(!this.displayAddress.equals(other.displayAddress))
                    {
                        isEqual = false;
                        break;
                    }
                }
                // From here on, Double.equals is used for the coordinate and distance fields, so
                // two objects built from the same parsed number match, while computed values that
                // differ in the last bit do not.
                if(this.latitude != null || other.latitude != null)
                {
                    if(this.latitude != null && other.latitude == null)
                    {
                        isEqual = false;
                        break;
                    }
                    if(other.latitude != null && this.latitude == null)
                    {
                        isEqual = false;
                        break;
                    }
                    if(!this.latitude.equals(other.latitude))
                    {
                        isEqual = false;
                        break;
                    }
                }
                if(this.longitude != null || other.longitude != null)
                {
                    if(this.longitude != null && other.longitude == null)
                    {
                        isEqual = false;
                        break;
                    }
                    if(other.longitude != null && this.longitude == null)
                    {
                        isEqual = false;
                        break;
                    }
                    if(!this.longitude.equals(other.longitude))
                    {
                        isEqual = false;
                        break;
                    }
                }
                if(this.geoAccuracy != null || other.geoAccuracy != null)
                {
                    if(this.geoAccuracy != null && other.geoAccuracy == null)
                    {
                        isEqual = false;
                        break;
                    }
                    if(other.geoAccuracy != null && this.geoAccuracy == null)
                    {
                        isEqual = false;
                        break;
                    }
                    if(!this.geoAccuracy.equals(other.geoAccuracy))
                    {
                        isEqual = false;
                        break;
                    }
                }
                if(this.distance != null || other.distance != null)
                {
                    if(this.distance != null && other.distance == null)
                    {
                        isEqual = false;
                        break;
                    }
                    if(other.distance != null && this.distance == null)
                    {
                        isEqual = false;
                        break;
                    }
                    if(!this.distance.equals(other.distance))
                    {
                        isEqual = false;
                        break;
                    }
                }
            }
            while(false);
        }
        // True only when all twelve fields passed; otherwise false from the first field that
        // differed.
        return isEqual;
    }

    /**
     * Hashes the same twelve fields that equalFields compares, in the same order. Arrays.hashCode
     * starts at 1, and for each element it multiplies by 31 and adds that element's hash, or 0 for
     * null, so two all-null locations always hash alike.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(
            new Object[] {
                this.city,
                this.stateCode,
                this.postalCode,
                this.countryCode,
                this.crossStreets,
                this.neighborhoods,
                this.address,
                this.displayAddress,
                this.latitude,
                this.longitude,
                this.geoAccuracy,
                this.distance
            });
    }

    /**
     * Serializes the public view of the object to JSON using the shared mapper.
     */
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
