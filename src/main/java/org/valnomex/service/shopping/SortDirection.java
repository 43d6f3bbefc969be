/*
 * Two sort directions, ascending and descending, with private codes 0 and 1.
 */
package org.valnomex.service.shopping;

/**
 * Sort direction
 */
public enum SortDirection {
    ASCENDING(0),
    DESCENDING(1);
    private final int code;

    SortDirection(int code) {
        this.code = code;
    }
}
