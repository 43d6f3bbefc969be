package org.valnomex.service.shopping;

/**
 * An enum for different shopping product providers.
 */
public enum Provider {
    /**
     * Vendor for the Walmart storefront.
     */
    WALMART(0),
    /**
     * Vendor for the BestBuy storefront.
     */
    BESTBUY(1),
    /**
     * Vendor for the Google storefront.
     */
    GOOGLE(2),
    /**
     * Vendor for the NextAg storefront.
     */
    NEXTAG(3)
    ;
    /**
     * Numeric code used by getCode and fromCode, which must be kept in step when constants are
     * added.
     */
    private final int code;

    Provider(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

    /**
     * Maps a code back to its constant; any code outside 0–3 returns null instead of throwing.
     */
    public static Provider fromCode(int code) {
        Provider result = null;
        switch (code) {
            case 0: result = Provider.WALMART;break;
            case 1: result = Provider.BESTBUY;break;
            case 2: result = Provider.GOOGLE;break;
            case 3: result = Provider.NEXTAG;break;
        }
        return result;
    }
    
}
