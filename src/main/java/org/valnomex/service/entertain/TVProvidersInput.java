/*
 * Pairs a GpsData value with a postal code string; both are optional public fields, written as
 * userGps and then postalCode. Unlike most of the sibling types, equals does the comparison itself
 * and the class has no equalsFields method.
 */
package org.valnomex.service.entertain;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.GpsData;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder( { "userGps", "postalCode" })
public class TVProvidersInput 
{
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public GpsData userGps;
    public String postalCode;

    @Override
    public Object clone() 
    {
        return new TVProvidersInput(this);
    }

    public TVProvidersInput() {}

    @JsonIgnore
    public TVProvidersInput(GpsData userGps, String postalCode) 
    {
        this.userGps = userGps;
        this.postalCode = postalCode;
    }

    private TVProvidersInput(TVProvidersInput that) 
    {
        this.userGps = that.userGps;
        this.postalCode = that.postalCode;
    }

    public GpsData getUserGps() 
    {
        return userGps;
    }

    public String getPostalCode() 
    {
        return postalCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof TVProvidersInput)) {
            return false;
        }
        // The instanceof test has already ruled out null and other types, so this cast cannot
        // fail.
        final TVProvidersInput that = (TVProvidersInput) obj;

        // userGps is compared with GpsData.equalFields, which is reached only after both sides are
        // known to be non-null; a null on one side only gives false, and nulls on both sides skip
        // the check.
        if (this.userGps != null || that.userGps != null) {
            if (this.userGps != null && that.userGps == null) {
                return false;
            }
            if (that.userGps != null && this.userGps == null) {
                return false;
            }
            if (!this.userGps.equalFields( that.userGps )) {
                return false;
            }
        }
        if (this.postalCode != null || that.postalCode != null) {
            if (this.postalCode != null && that.postalCode == null) {
                return false;
            }
            if (that.postalCode != null && this.postalCode == null) {
                return false;
            }
            if (!this.postalCode.equals(that.postalCode)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // userGps is hashed through its own hashCode and combined with postalCode.
        return Arrays.hashCode(new Object[] {userGps, postalCode});
    }

    @Override
    public String toString() {
        try {
            // If serialization fails, an empty string is returned.
            return mapper.writeValueAsString( this );
        } catch (Exception ex) {
            return "";
        }
    }
};
