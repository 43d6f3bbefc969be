/*
 * Enumerates label sources, pairing each constant with a fixed integer code, from 0 to 9, held in
 * value.
 */
package org.valnomex.service.conceptmap;

/**
 * Source of the Label.
 */
public enum CategorySource {
    VALNOMEX(0),
    YELP(1),
    NEXTAG(2),
    WALMART(3),
    BEST_BUY(4),
    GOOGLE_SHOPPING(5),
    ROVI(6),
    EVENTFUL(7),
    WEST_WORLD_MEDIA(8),
    SPORTS_DIRECT(9);

    private final int value;

    CategorySource(int value) {
        this.value = value;
    }
}
