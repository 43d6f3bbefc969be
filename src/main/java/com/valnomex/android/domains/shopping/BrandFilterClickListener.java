/*
 * Shows a chooser for filtering the current provider's results by brand. On click, each brand
 * facet's value becomes a label, and the facet itself is stored on the activity at the same index.
 * The overlay activity is then started for a result with those labels, a title, an icon, the index
 * of the enabled facet and a subtitle chosen by that index.
 */
package com.valnomex.android.domains.shopping;

import android.content.Intent;
import android.view.View;

import com.valnomex.android.R;

import org.valnomex.service.shopping.ProviderData;
import org.valnomex.service.shopping.ShoppingFacet;

final class BrandFilterClickListener implements View.OnClickListener {

    final ShoppingResultsActivity activity;

    BrandFilterClickListener(final ShoppingResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        ProviderData data = this.activity.getCurrentProviderData();
        String[] labels = new String[data.getBrandFacet().size()];
        // A fresh array is made on every click and filled in step with labels, so index i in the
        // overlay's list and in activity.facets refers to the same facet.
        this.activity.facets = new ShoppingFacet[labels.length];

        final Intent intent;
        for (int i = 0; i < labels.length; ++i) {
            ShoppingFacet facet = data.getBrandFacet().get(i);
            labels[i] = facet.getValue();
            this.activity.facets[i] = facet;
        }

        int selectedIndex = ShoppingUtils.indexOfEnabledFacet(data.getBrandFacet());
        intent = new Intent(this.activity, ShoppingFacetOverlayActivity.class);
        intent.putExtra("ShoppingFacetOverlayActivity.EXTRA_FACET_CHOOSER_TITLE", "filter by brand");
        intent.putExtra("ShoppingFacetOverlayActivity.EXTRA_FACET_CHOOSER_TITLE_ICON", R.drawable.shopping_facet_brand);
        if (selectedIndex == -1) {
            intent.putExtra("ShoppingFacetOverlayActivity.EXTRA_FACET_CHOOSER_SUBTITLE", "Choose the brand you\u2019d like to search for:");
        } else {
            intent.putExtra("ShoppingFacetOverlayActivity.EXTRA_FACET_CHOOSER_SUBTITLE", "Tap highlighted item to clear the filter.");
        }

        intent.putExtra("ShoppingFacetOverlayActivity.EXTRA_FACET_LABELS", labels);
        intent.putExtra("ShoppingFacetOverlayActivity.EXTRA_SELECTED_FACET_INDEX", selectedIndex);
        // Request code 1; the price and category listeners use 2 and 3.
        this.activity.startActivityForResult(intent, 1);
    }
}
