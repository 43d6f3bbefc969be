package org.valnomex.date;

// names come in groups of twelve, so the ordinal modulo 12 is the month index
public enum Month {
    /**
     * Ordinals are used as month numbers, so entries must stay in blocks of twelve.
     */
    JANUARY,
    FEBRUARY,
    MARCH,
    APRIL,
    MAY,
    JUNE,
    JULY,
    AUGUST,
    SEPTEMBER,
    OCTOBER,
    NOVEMBER,
    DECEMBER,
    JAN,
    FEB,
    MAR,
    APR,
    /**
     * This slot keeps the block aligned, because "may" is already both the full name and the short
     * form.
     */
    DO_NOT_REMOVE_PLACEHOLDERFORMAYSINCEMAYISSHORTHAND,
    JUN,
    JUL,
    AUG,
    SEP,
    OCT,
    NOV,
    DEC,
    JANU,
    FEBRU,
    PLACEHOLDER_MARCH,
    PLACEHOLDER_APRIL,
    DO_NOT_REMOVE_PLACEHOLDERFORMAYSINCEMAYISSHORTHAND2,
    PLACE_HOLDER_JUNE,
    PLACE_HOLDER_JULY,
    AUGU,
    SEPT,
    OCTO,
    NOVEM,
    PLACEHOLDER_DECEMBER
}
