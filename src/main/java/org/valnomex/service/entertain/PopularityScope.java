/*
 * Enumerates two constants, each storing its own ordinal in a private field.
 */
package org.valnomex.service.entertain;

public enum PopularityScope {
    POPULAR,
    WORLDWIDE,
    ;


    private PopularityScope() {
        value = ordinal();
    }

    private final int value;
}
