/*
 * Seven booking kinds, each tagged with a fixed integer code from 0 to 6 in declaration order.
 */
package org.valnomex.service.timeline;

public enum BookingType {
    YELP(0),
    FANDANGO(1),
    STUBHUB(2),
    MOVIE(3),
    BUSINESS(4),
    RESTAURANT(5),
    EVENT(6);

    private final int _code;

    private BookingType(int code) {
        this._code = code;
    }
}
