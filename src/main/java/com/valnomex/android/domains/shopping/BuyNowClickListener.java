package com.valnomex.android.domains.shopping;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the product's purchase url in the browser when "buy now" is tapped.
 */
final class BuyNowClickListener implements View.OnClickListener {

    final ShoppingProductFragment fragment;
    final String purchaseUrl;

    BuyNowClickListener(final ShoppingProductFragment fragment, final String purchaseUrl) {
        this.fragment = fragment;
        this.purchaseUrl = purchaseUrl;
    }

    @Override
    public final void onClick(final View view) {
        // The url is fixed when the listener is built; a product with another url needs a new
        // listener.
        this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.purchaseUrl)));
    }
}
