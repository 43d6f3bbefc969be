/*
 * Returns a resolved address as seven string fields, six address parts plus the request status, in
 * a JSON-mapped object with getters but no setters. Unlike AddressObject, the field comparison
 * sits inside equals itself, so there is no deepEquals to call from elsewhere; fields are checked
 * in declaration order and the first mismatch returns false, so postalCode is reached only after
 * the six before it match. hashCode covers the same seven fields in the same order, and clone
 * builds a new object sharing the same immutable strings.
 */
package org.valnomex.service.geo;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * GetFullAddressOutput is the response of the request for FullAddress,
 * giving the full address and the status of the request.
 */
@JsonAutoDetect
@SuppressWarnings("unused")
public class GetFullAddressOutput
{

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone() {
        return new GetFullAddressOutput(this);
    }

    /**
     * Leaves all seven fields null until the JSON mapper or direct field writes fill them.
     */
    public GetFullAddressOutput() {
    }

    /**
     * Copies each field; adding a field means updating this constructor, equals and hashCode
     * together.
     */
    private GetFullAddressOutput(GetFullAddressOutput original) {
        this.country = original.country;
        this.streetNumber = original.streetNumber;
        this.streetName = original.streetName;
        this.state = original.state;
        this.city = original.city;
        this.status = original.status;
        this.postalCode = original.postalCode;

    }

    /**
     * Country of address
     */
    public String country;

    public String getCountry() {
        return this.country;
    }


    /**
     * Street Number of address
     */
    public String streetNumber;

    public String getStreetNumber() {
        return this.streetNumber;
    }


    /**
     * Names of street
     */
    public String streetName;

    public String getStreetName() {
        return this.streetName;
    }


    /**
     * State/Province the Address is in
     */
    public String state;

    public String getState() {
        return this.state;
    }


    /**
     * City of the address
     */
    public String city;

    public String getCity() {
        return this.city;
    }


    /**
     * Status of the request
     */
    public String status;

    public String getStatus() {
        return this.status;
    }


    /**
     * Postal code of the address
     */
    public String postalCode;

    public String getPostalCode() {
        return this.postalCode;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (other == null) return false;

        if (!(other instanceof GetFullAddressOutput)) return false;

        GetFullAddressOutput o = (GetFullAddressOutput)other;
        if (this == o)
            return true;

        if (o == null) return false;


        // Each block passes when both sides are null, fails when only one is null and otherwise
        // defers to String.equals, so "US" against null is unequal while null against null passes.
        if (this.country != null || o.country != null) {
            if (this.country != null && o.country == null) return false;
            if (o.country != null && this.country == null) return false;
            if (!this.country.equals(o.country))
                return false;
        }


        if (this.streetNumber != null || o.streetNumber != null) {
            if (this.streetNumber != null && o.streetNumber == null) return false;
            if (o.streetNumber != null && this.streetNumber == null) return false;
            if (!this.streetNumber.equals(o.streetNumber))
                return false;
        }


        if (this.streetName != null || o.streetName != null) {
            if (this.streetName != null && o.streetName == null) return false;
            if (o.streetName != null && this.streetName == null) return false;
            if (!this.streetName.equals(o.streetName))
                return false;
        }


        if (this.state != null || o.state != null) {
            if (this.state != null && o.state == null) return false;
            if (o.state != null && this.state == null) return false;
            if (!this.state.equals(o.state))
                return false;
        }


        if (this.city != null || o.city != null) {
            if (this.city != null && o.city == null) return false;
            if (o.city != null && this.city == null) return false;
            if (!this.city.equals(o.city))
                return false;
        }


        // Status takes part in equality, so the same address returned with different statuses does
        // not compare equal.
        if (this.status != null || o.status != null) {
            if (this.status != null && o.status == null) return false;
            if (o.status != null && this.status == null) return false;
            if (!this.status.equals(o.status))
                return false;
        }


        if (this.postalCode != null || o.postalCode != null) {
            if (this.postalCode != null && o.postalCode == null) return false;
            if (o.postalCode != null && this.postalCode == null) return false;
            if (!this.postalCode.equals(o.postalCode))
                return false;
        }

        return true;
    }


    @Override
    public int hashCode() {

        // Starting at 1, Arrays.hashCode folds each value as 31 * result + hash with null as 0;
        // equal objects hash alike because both methods read the same seven fields.
        Object[] toHash = {
                country,
                streetNumber,
                streetName,
                state,
                city,
                status,
                postalCode
        };
        return Arrays.hashCode(toHash);
    }

    @Override
    public String toString() {
        String returnString = "";
        try {
            // Any exception from the mapper is dropped and the empty string is returned instead.
            returnString = mapper.writeValueAsString(this);
        } catch (final Exception ex) {

        }
        return returnString;
    }

}
