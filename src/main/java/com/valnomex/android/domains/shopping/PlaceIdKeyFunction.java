/*
 * Maps a PlacesBusiness to its id through the Transformer interface, so items can be keyed by id;
 * any other item type fails the cast.
 */
package com.valnomex.android.domains.shopping;

import com.valnomex.android.utils.Transformer;

import org.valnomex.service.places.PlacesBusiness;

final class PlaceIdKeyFunction implements Transformer {

    final ShoppingResultsActivity activity;

    PlaceIdKeyFunction(final ShoppingResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object apply(final Object item) {
        return ((PlacesBusiness) item).getId();
    }
}
