/*
 * Handles the editor action on the list-header postal code field. It stores the typed text in the
 * fragment, copies it into the footer field so both fields match, and submits it to the fragment's
 * listener.
 */
package com.valnomex.android.domains.tv.chooseprovider;

import android.view.KeyEvent;
import android.widget.TextView;

final class ListHeaderEditorListener implements TextView.OnEditorActionListener {

    final ProviderListFragment chooser;

    ListHeaderEditorListener(ProviderListFragment chooser) {
        this.chooser = chooser;
    }

    @Override
    public final boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        chooser.postalCode = v.getText().toString();
        boolean handled = false;

        // Empty text or a missing listener leaves the action unhandled. The fragment's postalCode
        // has still been overwritten with the text by then.
        if (chooser.postalCode != null && !chooser.postalCode.isEmpty() && chooser.listener != null) {
            chooser.postalCodeEdit.setText(chooser.postalCode);
            chooser.listener.submitPostalCode(chooser.postalCode);
            handled = true;
        }
        return handled;
    }
}
