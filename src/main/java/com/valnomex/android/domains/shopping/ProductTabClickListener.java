/*
 * On click, asks the hosting ShoppingProductActivity to select tab 2; the fragment's activity must
 * be that type or the cast fails.
 */
package com.valnomex.android.domains.shopping;

import android.view.View;

final class ProductTabClickListener implements View.OnClickListener {

    final ShoppingProductFragment fragment;

    ProductTabClickListener(final ShoppingProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        ((ShoppingProductActivity) fragment.getActivity()).selectTab(2);
    }
}
