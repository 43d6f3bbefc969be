/*
 * Enumerates eighteen providers, each bound to a fixed integer code that currently equals its
 * declaration position, 0 through 17.
 */
package org.valnomex.service.apitracking;

public enum ApiProvider {
    YELP (0),
    GOOGLE_GEOCODING (1),
    GOOGLE_PLACES (2),
    GOOGLE_CALENDAR (3),
    WUNDERGROUND (4),
    STUBHUB (5),
    FANDANGO (6),
    ECHONEST (7),
    FACEBOOK (8),
    TWITTER (9),
    FOURSQUARE (10),
    TRUE_KNOWLEDGE (11),
    WOLFRAM_ALPHA (12),
    EXPEDIA (13),
    ROTTEN_TOMATOES (14),
    CITYGRID (15),
    EVENTFUL(16),
    GEONAMES(17);

    /**
     * Fixed per constant, so reordering the constants changes ordinal() but leaves each code
     * unchanged.
     */
    private final int code;

    private ApiProvider(int code) {
        this.code = code;
    }

}
