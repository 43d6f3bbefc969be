/*
 * Holds one venue record as thirteen public fields whose underscore names are the JSON property
 * names, since Jackson takes names from the fields and from getters such as getHas_menu. equals
 * walks the fields in a fixed order and needs each to be null on both sides or equal. Opening
 * hours are compared through OpenHours.openHoursEqual and menus through Menu.equals. hashCode uses
 * the same thirteen fields, and toString writes JSON with a mapper of its own. This class has no
 * clone.
 */
package org.valnomex.service.places;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * A LocuVenue object contains venues from a Locu venue call.
 * 
 */
@JsonAutoDetect
public class LocuVenue {

    /**
     * Built here with default settings, rather than taken from JsonMappers.LENIENT as in most
     * classes of this package.
     */
    private static final ObjectMapper mapper = new ObjectMapper();

    public String id;
    public String name;
    /**
     * Boxed Boolean, so a venue with no value here stays null, and equals treats null and FALSE as
     * different.
     */
    public Boolean has_menu;
    public OpenHours open_hours;
    public List<Menu> menus;
    public String facebook_url;
    public String twitter_id;
    public String street_address;
    public String postal_code;
    /**
     * Boxed Doubles compared with Double.equals in equals, so 0.0 and -0.0 are unequal while two
     * NaN values match.
     */
    public Double lat;
    public Double lon;
    public List<String> categories;
    public String website_url;

    public LocuVenue() {
    }

    /**
     * Contains the locu id of a venue.
     */
    public String getId() {
        return this.id;
    }

    /**
     * Contains the locu venue name.
     */
    public String getName() {
        return this.name;
    }

    /**
     * Contains the a True value if Locu has menu data available for this venue.
     */
    public Boolean getHas_menu() {
        return this.has_menu;
    }

    /**
     * Contains a OpenHours object that lists openning hours for a venue.
     */
    public OpenHours getOpen_hours() {
        return this.open_hours;
    }

    /**
     * Contains the menu data for the venue.
     */
    public List<Menu> getMenus() {
        return this.menus;
    }

    /**
     * Contains the venue's facebook url.
     */
    public String getFacebook_url() {
        return this.facebook_url;
    }

    /**
     * Contains the venue's twitter handle.
     */
    public String getTwitter_id() {
        return this.twitter_id;
    }

    /**
     * Contains the venues street address.
     */
    public String getStreet_address() {
        return this.street_address;
    }

    /**
     * Contains the venue's postal code.
     */
    public String getPostal_code() {
        return this.postal_code;
    }

    /**
     * Contains the venue's latitude coordinate.
     */
    public Double getLat() {
        return this.lat;
    }

    /**
     * Contains the venue's longitude coordinate.
     */
    public Double getLon() {
        return this.lon;
    }

    /**
     * Contains a list of descriptors for the type of venue.
     */
    public List<String> getCategories() {
        return this.categories;
    }

    /**
     * Contains the venue's website url.
     */
    public String getWebsite_url() {
        return this.website_url;
    }

    @Override
    public boolean equals(final Object obj) {
        // result only becomes true at the innermost step, so the first field that fails the test
        // stops the chain and leaves false. A null or non-LocuVenue argument also gives false.
        boolean result = false;
        if (obj != null && obj instanceof LocuVenue) {
            final LocuVenue other = (LocuVenue)obj;
            if (other != null) {
                // b1 and b2 record whether this and other hold a value. The test passes when both
                // are false, or when both are true and the values match. For example, id "v1"
                // against null gives b1 true and b2 false, so the whole comparison ends false.
                boolean b1 = false, b2 = false;
                b1 = (this.id != null);
                b2 = (other.id != null);
                if ((!b1 && !b2) || (b1 && b2 && this.id.equals(other.id))) {
                    b1 = (this.name != null);
                    b2 = (other.name != null);
                    if ((!b1 && !b2) || (b1 && b2 && this.name.equals(other.name))) {
                        b1 = (this.has_menu != null);
                        b2 = (other.has_menu != null);
                        if ((!b1 && !b2) || (b1 && b2 && this.has_menu.equals(other.has_menu))) {
                            b1 = (this.open_hours != null);
                            b2 = (other.open_hours != null);
                            // Opening hours are compared through openHoursEqual, not equals.
                            if ((!b1 && !b2) || (b1 && b2 && this.open_hours.openHoursEqual(other.open_hours))) {
                                b1 = (this.menus != null);
                                b2 = (other.menus != null);
                                // List.equals checks the sizes, then compares each pair of Menu
                                // objects in order with Menu.equals.
                                if ((!b1 && !b2) || (b1 && b2 && this.menus.equals(other.menus))) {
                                    b1 = (this.facebook_url != null);
                                    b2 = (other.facebook_url != null);
                                    if ((!b1 && !b2) || (b1 && b2 && this.facebook_url.equals(other.facebook_url))) {
                                        b1 = (this.twitter_id != null);
                                        b2 = (other.twitter_id != null);
                                        if ((!b1 && !b2) || (b1 && b2 && this.twitter_id.equals(other.twitter_id))) {
                                            b1 = (this.street_address != null);
                                            b2 = (other.street_address != null);
                                            if ((!b1 && !b2) || (b1 && b2 && this.street_address
                                                    .equals(other.street_address))) {
                                                b1 = (this.postal_code != null);
                                                b2 = (other.postal_code != null);
                                                if ((!b1 && !b2)
                                                        || (b1 && b2 && this.postal_code.equals(other.postal_code))) {
                                                    b1 = (this.lat != null);
                                                    b2 = (other.lat != null);
                                                    if ((!b1 && !b2) || (b1 && b2 && this.lat.equals(other.lat))) {
                                                        b1 = (this.lon != null);
                                                        b2 = (other.lon != null);
                                                        if ((!b1 && !b2) || (b1 && b2 && this.lon.equals(other.lon))) {
                                                            b1 = (this.categories != null);
                                                            b2 = (other.categories != null);
                                                            if ((!b1 && !b2)
                                                                    || (b1 && b2 && this.categories
                                                                            .equals(other.categories))) {
                                                                b1 = (this.website_url != null);
                                                                b2 = (other.website_url != null);
                                                                if ((!b1 && !b2)
                                                                        || (b1 && b2 && this.website_url
                                                                                .equals(other.website_url))) {
                                                                    result = true;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return result;
    }

    @Override
    public String toString() {
        try {
            // Exceptions from writing are caught and turned into an empty string.
            return mapper.writeValueAsString(this);
        } catch (final Exception e) {
            return "";
        }
    }

    @Override
    public int hashCode() {
        // Covers all thirteen fields in declaration order; open_hours contributes its own
        // hashCode, and any null field adds 0 at its position.
        return Arrays.hashCode(new Object[] { this.id, this.name, this.has_menu, this.open_hours, this.menus,
                this.facebook_url, this.twitter_id, this.street_address, this.postal_code, this.lat, this.lon,
                this.categories, this.website_url });
    }

}
