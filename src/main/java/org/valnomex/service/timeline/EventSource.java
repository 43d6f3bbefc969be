/*
 * Two event origins, each tagged with a fixed integer code, 0 and 1.
 */
package org.valnomex.service.timeline;

public enum EventSource {
    FOURSQUARE_CHECKIN(0),
    FB_BIRTHDAY(1);

    private final int _code;

    private EventSource(int code) {
        this._code = code;
    }
}
