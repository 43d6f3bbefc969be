/*
 * Carries one branch of a merchant: its postal address split into street, street2, city, state,
 * country and postal code, plus name, phone, GPS data and distance values in miles and kilometres.
 * Jackson maps the public fields, and the getters expose them. equals checks all eleven fields
 * null-safely, comparing GPS data with its equalFields and the rest with equals. hashCode hashes
 * the same eleven fields in the order equals visits them, and toString renders the object as JSON
 * through a mapper shared by all instances.
 */
package org.valnomex.service.shopping;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.GpsData;

/**
 * A branch of a merchant with its address, location and distance.
 */
@JsonAutoDetect
public class MerchantBranch
{
    private static final ObjectMapper mapper = new ObjectMapper();

    public String street;
    public String city;
    public String state;
    public String country;
    /**
     * Miles and kilometres are held as two separate values, and nothing here derives one from the
     * other, so equals passes only when both agree with the other branch.
     */
    public Double distanceMiles;
    public Double distanceKms;
    public String name;
    /**
     * In equals, GpsData is compared through its equalFields method rather than through equals.
     */
    public GpsData gps;
    public String phone;
    public String street2;
    public String postalCode;

    /**
     * The no-argument constructor leaves all fields null, the state Jackson fills in from JSON.
     */
    public MerchantBranch()
    {
    }

    /**
     * Get the street address of the branch.
     * @return Returns the street.
     */
    public String getStreet()
    {
        return street;
    }

    /**
     * Get the state of the branch.
     * @return Returns the state.
     */
    public String getState()
    {
        return state;
    }

    /**
     * Gets the branch's city.
     * @return Returns the city.
     */
    public String getCity()
    {
        return city;
    }

    /**
     * Get the country of the branch.
     * @return Returns the country.
     */
    public String getCountry()
    {
        return country;
    }

    /**
     * Gets the distance of the branch in miles.
     * @return Returns the distanceMiles.
     */
    public Double getDistanceMiles()
    {
        return distanceMiles;
    }

    /**
     * Gets the distance of the branch in kilometers.
     * @return Returns the distanceKms.
     */
    public Double getDistanceKms()
    {
        return distanceKms;
    }

    /**
     * Gets the name of the branch.
     * @return Returns the name.
     */
    public String getName()
    {
        return name;
    }

    /**
     * Gets the GPS data of the branch.
     * @return Returns the gps.
     */
    public GpsData getGps()
    {
        return gps;
    }

    /**
     * Gets the phone number of this branch.
     * @return Returns the phone.
     */
    public String getPhone()
    {
        return phone;
    }

    /**
     * Gets the second line for a street address.
     * @return Returns the street2.
     */
    public String getStreet2()
    {
        return street2;
    }

    /**
     * Gets the postal code of the branch.
     * @return Returns the postalCode.
     */
    public String getPostalCode()
    {
        return postalCode;
    }

    /**
     * Accepts any MerchantBranch, subclasses included, and returns false for null or for any other
     * type.
     */
    @Override
    public boolean equals(Object o)
    {
        boolean match = false;
        
        if (this == o)
        {
            match = true;
        }
        else if (o != null && o instanceof MerchantBranch)
        {
            MerchantBranch obj = (MerchantBranch)o;
            if (this != obj)
            {
                if (obj == null)
                {
                    return false;
                }

                {
                    boolean streetHasValue       = this.street != null;
                    boolean objStreetHasValue    = obj.street != null;

                    // Each block returns false when exactly one side is null, or when both are set
                    // and differ; for example, street "1 Main" here and null there fails, while
                    // two nulls pass. Checking stops at the first mismatch.
                    if ((streetHasValue || objStreetHasValue) &&
                        !(streetHasValue && objStreetHasValue && (this.street.equals(obj.street))))
                    {
                        return false;
                    }
                }
                {
                    boolean stateHasValue    = this.state != null;
                    boolean objStateHasValue = obj.state != null;

                    // State is checked before city, and hashCode follows the same order.
                    if ((stateHasValue || objStateHasValue) &&
                        !(stateHasValue && objStateHasValue && (this.state.equals(obj.state))))
                    {
                        return false;
                    }
                }
                {
                    boolean cityHasValue       = this.city != null;
                    boolean objCityHasValue    = obj.city != null;

                    if ((cityHasValue || objCityHasValue) &&
                        !(cityHasValue && objCityHasValue && (this.city.equals(obj.city))))
                    {
                        return false;
                    }
                }
                {
                    boolean countryHasValue    = this.country != null;
                    boolean objCountryHasValue = obj.country != null;

                    if ((countryHasValue || objCountryHasValue) &&
                        !(countryHasValue && objCountryHasValue && (this.country.equals(obj.country))))
                    {
                        return false;
                    }
                }
                {
                    boolean distanceMilesHasValue    = this.distanceMiles != null;
                    boolean objDistanceMilesHasValue = obj.distanceMiles != null;

                    // Double.equals compares bit patterns, so two NaN distances match while 0.0
                    // and -0.0 do not, and values that differ only by rounding also fail.
                    if ((distanceMilesHasValue || objDistanceMilesHasValue) &&
                        !(distanceMilesHasValue && objDistanceMilesHasValue && (this.distanceMiles.equals(obj.distanceMiles))))
                    {
                        return false;
                    }
                }
                {
                    boolean distanceKmsHasValue    = this.distanceKms != null;
                    boolean objDistanceKmsHasValue = obj.distanceKms != null;

                    if ((distanceKmsHasValue || objDistanceKmsHasValue) &&
                        !(distanceKmsHasValue && objDistanceKmsHasValue && (this.distanceKms.equals(obj.distanceKms))))
                    {
                        return false;
                    }
                }
                {
                    // The branch name takes part in equality like any address field, so two
                    // branches at one address with different names are unequal.
                    boolean nameHasValue       = this.name != null;
                    boolean objNameHasValue    = obj.name != null;

                    if ((nameHasValue || objNameHasValue) &&
                        !(nameHasValue && objNameHasValue && (this.name.equals(obj.name))))
                    {
                        return false;
                    }
                }
                {
                    boolean gpsHasValue    = this.gps != null;
                    boolean objGpsHasValue = obj.gps != null;

                    // Both GPS values must be set before equalFields runs; a null on one side
                    // fails the check before any call.
                    if ((gpsHasValue || objGpsHasValue) &&
                        !(gpsHasValue && objGpsHasValue && (this.gps.equalFields(obj.gps))))
                    {
                        return false;
                    }
                }
                {
                    boolean phoneHasValue    = this.phone != null;
                    boolean objPhoneHasValue = obj.phone != null;

                    // Phone numbers compare as exact strings, so any difference in spacing or
                    // punctuation makes two branches unequal.
                    if ((phoneHasValue || objPhoneHasValue) &&
                        !(phoneHasValue && objPhoneHasValue && (this.phone.equals(obj.phone))))
                    {
                        return false;
                    }
                }
                {
                    boolean street2HasValue    = this.street2 != null;
                    boolean objStreet2HasValue = obj.street2 != null;

                    if ((street2HasValue || objStreet2HasValue) &&
                        !(street2HasValue && objStreet2HasValue && (this.street2.equals(obj.street2))))
                    {
                        return false;
                    }
                }
                {
                    boolean postalCodeHasValue    = this.postalCode != null;
                    boolean objPostalCodeHasValue = obj.postalCode != null;

                    // Getting past this last block means all eleven fields matched, so match
                    // becomes true below.
                    if ((postalCodeHasValue || objPostalCodeHasValue) &&
                        !(postalCodeHasValue && objPostalCodeHasValue && (this.postalCode.equals(obj.postalCode))))
                    {
                        return false;
                    }
                }
            }

            match = true;
        }
        
        return match;
    }

    @Override
    public String toString()
    {
        String json = "";
        
        try 
        {
            // Written with the shared static mapper; if serialization throws, the exception is
            // dropped and the empty string is returned.
            json = mapper.writeValueAsString(this);
        }
        catch (Exception e)
        {
            // quash exception
        }
        
        return json;
    }

    @Override
    public int hashCode()
    {
        // The array order mirrors equals, not the declaration order. A null field contributes zero
        // to Arrays.hashCode, and reordering the entries changes every hash value.
        return Arrays.hashCode(new Object[]
        {    
            street,
            state,
            city,
            country,
            distanceMiles,
            distanceKms,
            name,
            gps,
            phone,
            street2,
            postalCode
        });
    }
}
