/*
 * Analytics record of a picked product row, holding the row position plus the product, brand,
 * provider, both prices and merchant.
 */
package org.valnomex.analytics.list;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.service.runtime.common.Price;

@JsonAutoDetect
public class ShoppingListSelection extends ListSelection {
    public String productName;
    public String productId;
    public String brand;
    public String providerId;
    public Price origPrice;
    public Price salePrice;
    public String merchantName;

    /**
     * The constructor takes productName before productId, the reverse of the other list events.
     * Two swapped strings would still compile, so argument order needs care.
     */
    public ShoppingListSelection(int position, String productName, String productId, String brand,
            String providerId, Price origPrice, Price salePrice, String merchantName) {
        super(position);
        this.productName = productName;
        this.productId = productId;
        this.brand = brand;
        this.providerId = providerId;
        this.origPrice = origPrice;
        this.salePrice = salePrice;
        this.merchantName = merchantName;
    }
}
