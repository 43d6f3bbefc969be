/*
 * Holds the seven string parts of a postal address as a JSON-mapped value object, read through
 * getters or public fields. equals checks the runtime type and then hands off to deepEquals, which
 * can also be called directly with an AddressObject, as ResultInfo does for its address field.
 * hashCode reads the same seven fields in declaration order, and clone gives a new object holding
 * the same string references, which suffices because strings are immutable.
 */
package org.valnomex.service.geo;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@SuppressWarnings("unused")
public class AddressObject
{

    /**
     * Lenient mapper from JsonMappers, shared by all instances and used only by toString.
     */
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone() {
        return new AddressObject(this);
    }

    /**
     * Leaves every field null; this no-argument constructor lets the JSON mapper create an
     * instance before filling it.
     */
    public AddressObject() {
    }

    /**
     * Copies each field; a new field must also be added here, to deepEquals and to hashCode.
     */
    private AddressObject(AddressObject original) {
        this.country = original.country;
        this.streetNumber = original.streetNumber;
        this.streetName = original.streetName;
        this.state = original.state;
        this.city = original.city;
        this.postalCode = original.postalCode;
        this.suburb = original.suburb;

    }

    /**
     * Country the address is in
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
     * Postal code of the address
     */
    public String postalCode;

    public String getPostalCode() {
        return this.postalCode;
    }


    /**
     * Suburb/neighborhood of city
     */
    public String suburb;

    public String getSuburb() {
        return this.suburb;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (other == null) return false;

        if (!(other instanceof AddressObject)) return false;

        AddressObject o = (AddressObject)other;
        // Type and null were settled above, so deepEquals receives a non-null AddressObject.
        return deepEquals(o);
    }

    /**
     * Final, so subclasses cannot change the comparison that equals and ResultInfo rely on; it
     * returns true for the same instance, false for null, and otherwise compares the fields one by
     * one, stopping at the first mismatch.
     */
    public final boolean deepEquals(AddressObject o) {
        if (this == o)
            return true;

        if (o == null) return false;


        // When both are null the block is skipped; when only one is null the result is false;
        // otherwise String.equals decides, so "Main St" and "main st" differ.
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


        if (this.postalCode != null || o.postalCode != null) {
            if (this.postalCode != null && o.postalCode == null) return false;
            if (o.postalCode != null && this.postalCode == null) return false;
            if (!this.postalCode.equals(o.postalCode))
                return false;
        }


        if (this.suburb != null || o.suburb != null) {
            if (this.suburb != null && o.suburb == null) return false;
            if (o.suburb != null && this.suburb == null) return false;
            if (!this.suburb.equals(o.suburb))
                return false;
        }

        return true;
    }


    @Override
    public int hashCode() {

        // Arrays.hashCode computes 31 * result + element hash over this array, starting at 1 with
        // null as 0, so an all-null address hashes to 31 to the seventh power wrapped to int,
        // which is 1742810335.
        Object[] toHash = {
                country,
                streetNumber,
                streetName,
                state,
                city,
                postalCode,
                suburb
        };
        return Arrays.hashCode(toHash);
    }

    @Override
    public String toString() {
        String returnString = "";
        try {
            // A serialization failure is swallowed, and toString then returns the empty string.
            returnString = mapper.writeValueAsString(this);
        } catch (final Exception ex) {

        }
        return returnString;
    }

}
