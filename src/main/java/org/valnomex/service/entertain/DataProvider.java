/*
 * Enumerates two constants, each storing its own ordinal in a private field.
 */
package org.valnomex.service.entertain;

public enum DataProvider {
    ROVI,
    TRAKT,
    ;


    private DataProvider() {
        value = ordinal();
    }

    private final int value;
}
