/*
 * Maps a ShoppingItem to its product id through the Transformer interface so items can be keyed by
 * product; other item types fail the cast.
 */
package com.valnomex.android.domains.shopping;

import com.valnomex.android.utils.Transformer;

import org.valnomex.service.shopping.ShoppingItem;

final class ProductIdKeyFunction implements Transformer {

    final ShoppingResultsActivity activity;

    ProductIdKeyFunction(ShoppingResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object apply(final Object item) {
        return ((ShoppingItem) item).getProductId();
    }
}
