package com.valnomex.android.domains.shopping;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.valnomex.service.shopping.ItemPurchaseOption;

/**
 * Opens one store's purchase url in the browser when that store's buy button is tapped.
 */
final class BuyButtonClickListener implements View.OnClickListener {

    final ShoppingStoresAdapter adapter;
    final ItemPurchaseOption option;

    BuyButtonClickListener(final ShoppingStoresAdapter adapter, final ItemPurchaseOption option) {
        this.adapter = adapter;
        this.option = option;
    }

    @Override
    public final void onClick(final View view) {
        // Each listener holds one option, so every store row opens its own purchase url, taken
        // exactly as the option gives it.
        this.adapter.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.option.getPurchaseUrl())));
    }
}
