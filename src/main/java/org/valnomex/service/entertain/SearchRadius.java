/*
 * Enumerates two constants, each storing its own ordinal in a private field.
 */
package org.valnomex.service.entertain;

public enum SearchRadius {
    LOCAL,
    EXPANDED,
    ;


    private SearchRadius() {
        value = ordinal();
    }

    private final int value;
}
