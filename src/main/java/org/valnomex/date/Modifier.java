/*
 * Enumerates the modifier words, NEXT through LAST, as named constants.
 */
package org.valnomex.date;

public enum Modifier {
    NEXT,
    PREVIOUS,
    BEFORE,
    AFTER,
    THIS,
    LATER,
    LAST
}
