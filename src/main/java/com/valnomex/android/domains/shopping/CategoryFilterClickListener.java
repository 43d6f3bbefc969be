/*
 * Starts the facet overlay so the user can filter the current provider's results by category.
 * Category facet values become the overlay's labels, and the facets go into the activity's facets
 * array in the same order. The index of the enabled facet, if any, is sent along with them.
 */
package com.valnomex.android.domains.shopping;

import android.content.Intent;
import android.view.View;

import com.valnomex.android.R;

import org.valnomex.service.shopping.ProviderData;
import org.valnomex.service.shopping.ShoppingFacet;

final class CategoryFilterClickListener implements View.OnClickListener {

    final ShoppingResultsActivity activity;

    CategoryFilterClickListener(final ShoppingResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        ProviderData data = this.activity.getCurrentProviderData();
        String[] labels = new String[data.getCategoryFacet().size()];
        this.activity.facets = new ShoppingFacet[labels.length];

        final Intent intent;
        for (int i = 0; i < labels.length; ++i) {
            ShoppingFacet facet = data.getCategoryFacet().get(i);
            labels[i] = facet.getValue();
            this.activity.facets[i] = facet;
        }

        // With no enabled facet this is -1 and the subtitle asks for a choice; any other index
        // switches it to the clear-the-filter hint.
        int selectedIndex = ShoppingUtils.indexOfEnabledFacet(data.getCategoryFacet());
        intent = new Intent(this.activity, ShoppingFacetOverlayActivity.class);
        intent.putExtra("ShoppingFacetOverlayActivity.EXTRA_FACET_CHOOSER_TITLE", "filter by category");
        intent.putExtra("ShoppingFacetOverlayActivity.EXTRA_FACET_CHOOSER_TITLE_ICON", R.drawable.shopping_facet_category);
        if (selectedIndex == -1) {
            intent.putExtra("ShoppingFacetOverlayActivity.EXTRA_FACET_CHOOSER_SUBTITLE", "Choose the category you\'d like to filter by:");
        } else {
            intent.putExtra("ShoppingFacetOverlayActivity.EXTRA_FACET_CHOOSER_SUBTITLE", "Tap highlighted item to clear the filter.");
        }

        intent.putExtra("ShoppingFacetOverlayActivity.EXTRA_FACET_LABELS", labels);
        intent.putExtra("ShoppingFacetOverlayActivity.EXTRA_SELECTED_FACET_INDEX", selectedIndex);
        // Request code 3, distinct from 1 for brand and 2 for price.
        this.activity.startActivityForResult(intent, 3);
    }
}
