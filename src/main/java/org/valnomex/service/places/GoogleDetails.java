/*
 * Holds place details: an address, both as a whole and as components, a phone number, opening
 * hours, reviews, googlePlusURL and website. equals checks identity and type, then hands off to
 * fieldsEqual, which callers that already hold a GoogleDetails can use directly. fieldsEqual
 * compares all seven fields and treats two nulls as a match. hashCode mixes the same seven, and
 * toString writes JSON through a shared mapper.
 */
package org.valnomex.service.places;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class GoogleDetails {
    @Override
    public Object clone() {
        return new GoogleDetails(this);
    }

    public GoogleDetails() {
    }

    /**
     * Copies references only, so the clone shares the addressComponents, hours and reviews lists
     * with the source.
     */
    private GoogleDetails(GoogleDetails otherObj) {
        this.address = otherObj.address;
        this.addressComponents = otherObj.addressComponents;
        this.phoneNumber = otherObj.phoneNumber;
        this.hours = otherObj.hours;
        this.reviews = otherObj.reviews;
        this.googlePlusURL = otherObj.googlePlusURL;
        this.website = otherObj.website;
    }

    public String getAddress() {
        return address;
    }

    public List<AddressComponents> getAddressComponents() {
        return addressComponents;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public List<StoreHours> getHours() {
        return hours;
    }

    public List<Review> getReviews() {
        return reviews;
    }

    public String getGooglePlusURL() {
        return googlePlusURL;
    }

    public String getWebsite() {
        return website;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if ((obj == null) ||
                   (! (obj instanceof GoogleDetails))) {
            return false;
        }

        // The cast cannot fail after the type check, and subclasses pass that check too, so they
        // are compared field by field like any other instance.
        return fieldsEqual((GoogleDetails) obj);
    }

    /**
     * Compares every field with those of the given instance; null fields match only null.
     */
    public final boolean fieldsEqual(GoogleDetails otherObj) {
        // These identity and null checks let fieldsEqual be called on its own, when no type check
        // has run beforehand.
        if (this == otherObj) {
            return true;
        } else if (otherObj == null) {
            return false;
        }

        // The empty branch means both are null, so the field counts as equal and the chain moves
        // on to the next field.
        if (this.address == null && otherObj.address == null) {
        } else if (this.address != null && otherObj.address == null) {
            return false;
        } else if (otherObj.address != null && this.address == null) {
            return false;
        } else if (!this.address.equals(otherObj.address)) {
            return false;
        }
        // The list fields use List.equals, so element order matters: lists holding [a, b] and [b,
        // a] differ, and an empty list does not match null.
        if (this.addressComponents == null && otherObj.addressComponents == null) {
        } else if (this.addressComponents != null && otherObj.addressComponents == null) {
            return false;
        } else if (otherObj.addressComponents != null && this.addressComponents == null) {
            return false;
        } else if (!this.addressComponents.equals(otherObj.addressComponents)) {
            return false;
        }
        // String fields such as phoneNumber are compared case-sensitively with String.equals.
        if (this.phoneNumber == null && otherObj.phoneNumber == null) {
        } else if (this.phoneNumber != null && otherObj.phoneNumber == null) {
            return false;
        } else if (otherObj.phoneNumber != null && this.phoneNumber == null) {
            return false;
        } else if (!this.phoneNumber.equals(otherObj.phoneNumber)) {
            return false;
        }
        if (this.hours == null && otherObj.hours == null) {
        } else if (this.hours != null && otherObj.hours == null) {
            return false;
        } else if (otherObj.hours != null && this.hours == null) {
            return false;
        } else if (!this.hours.equals(otherObj.hours)) {
            return false;
        }
        if (this.reviews == null && otherObj.reviews == null) {
        } else if (this.reviews != null && otherObj.reviews == null) {
            return false;
        } else if (otherObj.reviews != null && this.reviews == null) {
            return false;
        } else if (!this.reviews.equals(otherObj.reviews)) {
            return false;
        }
        if (this.googlePlusURL == null && otherObj.googlePlusURL == null) {
        } else if (this.googlePlusURL != null && otherObj.googlePlusURL == null) {
            return false;
        } else if (otherObj.googlePlusURL != null && this.googlePlusURL == null) {
            return false;
        } else if (!this.googlePlusURL.equals(otherObj.googlePlusURL)) {
            return false;
        }
        if (this.website == null && otherObj.website == null) {
        } else if (this.website != null && otherObj.website == null) {
            return false;
        } else if (otherObj.website != null && this.website == null) {
            return false;
        } else if (!this.website.equals(otherObj.website)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the seven values in this order with multiplier 31, counting each
        // null as 0. With all fields null the result is 31 to the seventh power, 27512614111,
        // which wraps in int arithmetic to 1742810335.
        return Arrays.hashCode(new Object[] {
            this.address, this.addressComponents, this.phoneNumber, this.hours, this.reviews, 
            this.googlePlusURL, this.website });
    }

    @Override
    public String toString() {
        String output = "";
        try {
            // Serialization exceptions are swallowed, so in that case the result is the empty
            // string.
            output = mapper.writeValueAsString(this);
        }
        catch (Exception e) { }
        return output;
    }

    /**
     * The fields are public and bound from JSON by name; any field never set stays null.
     */
    public String address;
    public List<AddressComponents> addressComponents;
    public String phoneNumber;
    public List<StoreHours> hours;
    public List<Review> reviews;
    public String googlePlusURL;
    public String website;

    /**
     * One static mapper is shared by the toString of every instance.
     */
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
}
