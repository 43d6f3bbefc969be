/*
 * Sends any editor action from the shopping search box, whatever its actionId or key event, to
 * submitSearch with the box's text and input mode, and reports it as handled.
 */
package com.valnomex.android.domains.shopping;

import android.view.KeyEvent;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final ShoppingSearchFragment fragment;

    SearchEditorActionListener(ShoppingSearchFragment shoppingSearchFragment) {
        fragment = shoppingSearchFragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        fragment.submitSearch(v.getText().toString(), fragment.searchBox.getRequestInputType());

        return true;
    }
}
