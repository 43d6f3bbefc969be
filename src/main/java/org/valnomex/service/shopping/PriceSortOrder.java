package org.valnomex.service.shopping;

/**
 * For the shoppping service, you can specify for price sorting to be ascending or descending
 */
public enum PriceSortOrder {
    /**
     * Sorts products from lowest to highest price.
     */
    SORT_PRICE_ASCENDING(0),
    /**
     * Sorts products from highest to lowest price.
     */
    SORT_PRICE_DESCENDING(1);
    /**
     * Kept but never read, because this enum has no getter or fromCode.
     */
    private final int code;

    PriceSortOrder(int code) {
        this.code = code;
    }
}
