/*
 * Opens the facet overlay for filtering the current provider's results by price range. Unlike the
 * brand and category choosers, labels are built from each facet's low and high prices rather than
 * a plain value. The facets go into the activity's facets array at matching indexes, and the
 * overlay is started for a result with request code 2.
 */
package com.valnomex.android.domains.shopping;

import android.content.Intent;
import android.view.View;

import com.valnomex.android.R;

import org.valnomex.service.runtime.common.Price;
import org.valnomex.service.shopping.ProviderData;
import org.valnomex.service.shopping.ShoppingFacet;

final class PriceFilterClickListener implements View.OnClickListener {

    final ShoppingResultsActivity activity;

    PriceFilterClickListener(final ShoppingResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        ProviderData data = this.activity.getCurrentProviderData();
        String[] labels = new String[data.getPriceFacet().size()];
        this.activity.facets = new ShoppingFacet[labels.length];

        final Intent intent;
        for (int i = 0; i < labels.length; ++i) {
            ShoppingFacet facet = data.getPriceFacet().get(i);
            Price lowPrice = facet.getLowPrice();
            Price highPrice = facet.getHighPrice();
            // A missing low price gives an open upper bound: if getPriceText renders the high
            // price as "$25", the label reads "under $25". A missing high price gives e.g. "$100
            // and up", and both bounds give "$25 - $100". The low-price test runs first, so a
            // facet with neither bound takes this branch.
            if (lowPrice == null) {
                labels[i] = String.format("under %s", ShoppingUtils.getPriceText(highPrice));
            } else if (highPrice == null) {
                labels[i] = String.format("%s and up", ShoppingUtils.getPriceText(lowPrice));
            } else if (lowPrice != null && highPrice != null) {
                labels[i] = String.format("%s - %s", ShoppingUtils.getPriceText(lowPrice), ShoppingUtils.getPriceText(highPrice));
            } else {
                labels[i] = "";
            }

            this.activity.facets[i] = facet;
        }

        // -1 means no price facet is enabled and picks the prompt subtitle; otherwise the overlay
        // says tapping the highlighted range clears it.
        int selectedIndex = ShoppingUtils.indexOfEnabledFacet(data.getPriceFacet());
        intent = new Intent(this.activity, ShoppingFacetOverlayActivity.class);
        intent.putExtra("ShoppingFacetOverlayActivity.EXTRA_FACET_CHOOSER_TITLE", "filter by price");
        intent.putExtra("ShoppingFacetOverlayActivity.EXTRA_FACET_CHOOSER_TITLE_ICON", R.drawable.shopping_facet_price);
        if (selectedIndex == -1) {
            intent.putExtra("ShoppingFacetOverlayActivity.EXTRA_FACET_CHOOSER_SUBTITLE", "Choose the price range you\'d like to filter by:");
        } else {
            intent.putExtra("ShoppingFacetOverlayActivity.EXTRA_FACET_CHOOSER_SUBTITLE", "Tap highlighted item to clear the filter.");
        }

        intent.putExtra("ShoppingFacetOverlayActivity.EXTRA_FACET_LABELS", labels);
        intent.putExtra("ShoppingFacetOverlayActivity.EXTRA_SELECTED_FACET_INDEX", selectedIndex);
        this.activity.startActivityForResult(intent, 2);
    }
}
