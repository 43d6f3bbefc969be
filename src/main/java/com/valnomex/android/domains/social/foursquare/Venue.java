/*
 * Value holder for one Foursquare venue. Its package-private fields are read directly by
 * VenueAdapter and VenueClickListener.
 */
package com.valnomex.android.domains.social.foursquare;

public final class Venue {

    String name;

    String id;

    private String crossStreet;

    String address;

    /**
     * Stored as text; VenueAdapter parses it as a number of metres.
     */
    String distance;

    public Venue() {

    }

    public Venue(String name, String id, String crossStreet, String address, String distance) {
        this.name = name;
        this.id = id;
        this.crossStreet = crossStreet;
        this.address = address;
        this.distance = distance;
    }

    /**
     * ArrayAdapter draws on toString for its default filtering, so the filter box matches venue
     * names.
     */
    @Override
    public final String toString() {
        return this.name;
    }
}
