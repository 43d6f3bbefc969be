/*
 * Holds four nullable coordinate values, a latitude and longitude plus a delta for each, as a
 * JSON-mappable value object. It copies through a private constructor, and equals hands a
 * same-typed argument to equalFields for a null-aware check of each field in turn. hashCode
 * combines the same four fields, and toString returns JSON or an empty string on failure.
 */
package org.valnomex.service.places;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Auto-detection exposes the public fields and the matching getters under the same four property
 * names.
 */
@JsonAutoDetect
public class PlacesRegion
{
    /**
     * One mapper for the whole class, shared by every toString call and not part of the compared
     * state.
     */
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * All four values are boxed and may be null. They compare through Double.equals, so a
     * latitudeDelta of 0.0 differs from -0.0, and NaN matches NaN.
     */
    public Double latitude;
    public Double longitude;
    public Double latitudeDelta;
    public Double longitudeDelta;

    @Override
    public Object clone()
    {
        return new PlacesRegion(this);
    }

    public PlacesRegion()
    {
    }

    /**
     * Copies the four references. Double objects cannot be changed, so the copy and the source
     * share nothing that can be modified.
     */
    private PlacesRegion(PlacesRegion other)
    {
        this.latitude = other.latitude;
        this.longitude = other.longitude;
        this.latitudeDelta = other.latitudeDelta;
        this.longitudeDelta = other.longitudeDelta;
    }

    public Double getLatitude()
    {
        return this.latitude;
    }

    public Double getLongitude()
    {
        return this.longitude;
    }

    public Double getLatitudeDelta()
    {
        return this.latitudeDelta;
    }

    public Double getLongitudeDelta()
    {
        return this.longitudeDelta;
    }

    /**
     * Identity gives true; a PlacesRegion, including a subclass instance, goes to equalFields;
     * null or any other type gives false.
     */
    @Override
    public boolean equals(Object other)
    {
        boolean isEqual = false;

        if(this == other)
        {
            isEqual = true;
        }
        else if( (other != null) && (other instanceof PlacesRegion))
        {
            isEqual = equalFields((PlacesRegion)other);
        }
        else
        {
            isEqual = false;
        }

        return isEqual;
    }

    /**
     * Public and final, so callers holding a typed PlacesRegion can compare directly without a
     * cast. A null argument returns false.
     */
    public final boolean equalFields(PlacesRegion other)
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
            isEqual = true;
            // Runs once; break leaves at the first field that differs, and the remaining checks
            // are skipped.
            do
            {
                // Each field is checked only when one side is non-null. A one-sided null fails,
                // and otherwise Double.equals decides. A region whose fields are all null equals
                // any other all-null region.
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
                if(this.latitudeDelta != null || other.latitudeDelta != null)
                {
                    if(this.latitudeDelta != null && other.latitudeDelta == null)
                    {
                        isEqual = false;
                        break;
                    }
                    if(other.latitudeDelta != null && this.latitudeDelta == null)
                    {
                        isEqual = false;
                        break;
                    }
                    if(!this.latitudeDelta.equals(other.latitudeDelta))
                    {
                        isEqual = false;
                        break;
                    }
                }
                if(this.longitudeDelta != null || other.longitudeDelta != null)
                {
                    if(this.longitudeDelta != null && other.longitudeDelta == null)
                    {
                        isEqual = false;
                        break;
                    }
                    if(other.longitudeDelta != null && this.longitudeDelta == null)
                    {
                        isEqual = false;
                        break;
                    }
                    if(!this.longitudeDelta.equals(other.longitudeDelta))
                    {
                        isEqual = false;
                        break;
                    }
                }
            }
            while(false);
        }
        // True only if all four fields matched.
        return isEqual;
    }

    @Override
    public int hashCode()
    {
        // Hashes the fields in the same order that equalFields compares them, so equal regions
        // produce equal hashes. Null fields add 0.
        return Arrays.hashCode(
            new Object[] {
                this.latitude,
                this.longitude,
                this.latitudeDelta,
                this.longitudeDelta
            });
    }

    @Override
    public String toString()
    {
        String json = "";

        try
        {
            // Any exception from the mapper is swallowed, and the empty string set in the catch
            // block is returned.
            json = mapper.writeValueAsString(this);
        }
        catch(Exception e)
        {
            json = "";
        }

        return json;
    }
}
