/*
 * Holds the details found for a place: menus, opening hours in two forms, and website, twitter and
 * facebook links, plus the inherited action. setMenus is the only setter declared here and returns
 * this so calls can chain; the other fields are public. clone copies references, and equals lets
 * paired nulls match while handing hours and normalizedHours to their own comparison methods.
 * hashCode mixes the same seven values, and toString writes JSON through a shared mapper.
 */
package org.valnomex.service.places;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class GetPlaceDetailsResponse extends PlatformResponse {
    @Override
    public Object clone() {
        return new GetPlaceDetailsResponse(this);
    }

    public GetPlaceDetailsResponse() {
    }

    private GetPlaceDetailsResponse(GetPlaceDetailsResponse otherObj) {
        // The clone shares the same menus list and the same hours objects as the source; nothing
        // is copied deeply.
        this.menus = otherObj.menus;
        this.hours = otherObj.hours;
        this.website_url = otherObj.website_url;
        this.twitter_id = otherObj.twitter_id;
        this.facebook_url = otherObj.facebook_url;
        this.normalizedHours = otherObj.normalizedHours;
        this.action = otherObj.action;
    }

    public List<Menu> getMenus() {
        return menus;
    }

    /**
     * Sets the menus and returns this response for chaining.
     */
    public final GetPlaceDetailsResponse setMenus(List<Menu> menus) {
        // Stores the caller's list itself, so later changes the caller makes to that list show up
        // here; null is stored as is.
        this.menus = menus;
        return this;
    }

    public OpenHours getHours() {
        return hours;
    }

    public String getWebsite_url() {
        return website_url;
    }

    public String getTwitter_id() {
        return twitter_id;
    }

    public String getFacebook_url() {
        return facebook_url;
    }

    public NormalizedOpenHours getNormalizedHours() {
        return normalizedHours;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (!(obj instanceof GetPlaceDetailsResponse)) {
            return false;
        }

        GetPlaceDetailsResponse otherObj = (GetPlaceDetailsResponse) obj;
        if (this == otherObj) {
            return true;
        } else if (otherObj == null) {
            return false;
        }

        // menus is compared with List.equals, which needs the same size and equal elements in the
        // same order, so [a, b] and [b, a] differ.
        if (this.menus != null || otherObj.menus != null) {
            if (this.menus != null && otherObj.menus == null) {
                return false;
            } else if (otherObj.menus != null && this.menus == null) {
                return false;
            } else if (!this.menus.equals(otherObj.menus)) {
                return false;
            }
        }
        // hours goes through OpenHours.openHoursEqual, and normalizedHours below goes through
        // hoursEqual. Both are reached only after the null checks, so neither receives a null
        // argument.
        if (this.hours != null || otherObj.hours != null) {
            if (this.hours != null && otherObj.hours == null) {
                return false;
            } else if (otherObj.hours != null && this.hours == null) {
                return false;
            } else if (!this.hours.openHoursEqual(otherObj.hours)) {
                return false;
            }
        }
        // The three link fields are plain strings compared case-sensitively with String.equals.
        if (this.website_url != null || otherObj.website_url != null) {
            if (this.website_url != null && otherObj.website_url == null) {
                return false;
            } else if (otherObj.website_url != null && this.website_url == null) {
                return false;
            } else if (!this.website_url.equals(otherObj.website_url)) {
                return false;
            }
        }
        if (this.twitter_id != null || otherObj.twitter_id != null) {
            if (this.twitter_id != null && otherObj.twitter_id == null) {
                return false;
            } else if (otherObj.twitter_id != null && this.twitter_id == null) {
                return false;
            } else if (!this.twitter_id.equals(otherObj.twitter_id)) {
                return false;
            }
        }
        if (this.facebook_url != null || otherObj.facebook_url != null) {
            if (this.facebook_url != null && otherObj.facebook_url == null) {
                return false;
            } else if (otherObj.facebook_url != null && this.facebook_url == null) {
                return false;
            } else if (!this.facebook_url.equals(otherObj.facebook_url)) {
                return false;
            }
        }
        if (this.normalizedHours != null || otherObj.normalizedHours != null) {
            if (this.normalizedHours != null && otherObj.normalizedHours == null) {
                return false;
            } else if (otherObj.normalizedHours != null && this.normalizedHours == null) {
                return false;
            } else if (!this.normalizedHours.hoursEqual(otherObj.normalizedHours)) {
                return false;
            }
        }
        if (this.action != null || otherObj.action != null) {
            if (this.action != null && otherObj.action == null) {
                return false;
            } else if (otherObj.action != null && this.action == null) {
                return false;
            } else if (!this.action.equals(otherObj.action)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the seven values in the listed order, starting from 1, as 31 * h
        // plus each hash, with each null counting as 0.
        return Arrays.hashCode(new Object[] { this.menus, this.hours, this.website_url, this.twitter_id, this.facebook_url, this.normalizedHours, this.action });
    }

    @Override
    public String toString() {
        String output = "";
        try {
            // Serialization errors are dropped, leaving the empty string as the result.
            output = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }
        return output;
    }

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * The public fields bind from JSON under their own names, including the underscored ones such
     * as website_url.
     */
    public List<Menu> menus;
    public OpenHours hours;
    public String website_url;
    public String twitter_id;
    public String facebook_url;
    public NormalizedOpenHours normalizedHours;
}
