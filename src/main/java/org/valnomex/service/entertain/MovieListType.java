/*
 * Enumerates three constants, each storing its own ordinal in a private field.
 */
package org.valnomex.service.entertain;

public enum MovieListType {
    NOW_PLAYING,
    OPENING_SOON,
    RESULTS,
    ;


    private MovieListType() {
        value = ordinal();
    }

    private final int value;
}
