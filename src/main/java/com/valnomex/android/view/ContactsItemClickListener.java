/*
 * Handles a tap on a suggestion by copying that ContactItem into the chooser's pending contact and
 * then committing it.
 */
package com.valnomex.android.view;

import android.view.View;
import android.widget.AdapterView;

final class ContactsItemClickListener implements AdapterView.OnItemClickListener {

    final ContactsTextChooser chooser;

    ContactsItemClickListener(ContactsTextChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long rowId) {
        // Clicks are ignored while no contact is pending.
        if (chooser.pendingContact != null) {
            chooser.hideKeyboard();
            // The item is copied into the pending contact before commit runs, so the commit sees
            // the filled-in fields.
            ContactItem item = chooser.adapter.getItem(position);
            ContactsTextChooser.fillFromItem(chooser.pendingContact, item);
            chooser.commit();
        }
    }
}
