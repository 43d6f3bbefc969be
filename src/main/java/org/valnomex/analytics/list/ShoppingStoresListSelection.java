/*
 * Analytics record of a picked store row, holding the row position and the merchant's name.
 */
package org.valnomex.analytics.list;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@JsonAutoDetect
public class ShoppingStoresListSelection extends ListSelection {
    public String merchantName;

    public ShoppingStoresListSelection(int position, String merchantName) {
        super(position);
        this.merchantName = merchantName;
    }
}
