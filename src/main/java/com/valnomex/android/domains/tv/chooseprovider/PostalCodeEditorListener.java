/*
 * Handles the editor action on the footer postal code field. It stores the typed text in the
 * fragment, copies it into the list-header field so both fields match, and submits it to the
 * fragment's listener.
 */
package com.valnomex.android.domains.tv.chooseprovider;

import android.view.KeyEvent;
import android.widget.TextView;

final class PostalCodeEditorListener implements TextView.OnEditorActionListener {

    final ProviderListFragment chooser;

    PostalCodeEditorListener(ProviderListFragment chooser) {
        this.chooser = chooser;
    }

    @Override
    public final boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        chooser.postalCode = v.getText().toString();
        boolean handled = false;

        // Empty text or a missing listener returns false, meaning unhandled. The fragment's
        // postalCode has already been replaced with the text.
        if (chooser.postalCode != null && !chooser.postalCode.isEmpty() && chooser.listener != null) {
            chooser.listHeaderPostalCodeEdit.setText(chooser.postalCode);
            chooser.listener.submitPostalCode(chooser.postalCode);
            handled = true;
        }
        return handled;
    }
}
