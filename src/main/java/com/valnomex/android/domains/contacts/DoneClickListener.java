/*
 * Finishes a multi-select pick. It collects the contacts whose positions the ListView reports as
 * checked and sends them by email when the mode is 2, or as a message for any other mode.
 */
package com.valnomex.android.domains.contacts;

import android.util.SparseBooleanArray;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;

final class DoneClickListener implements View.OnClickListener {
    final ContactChooserFragment chooser;

    DoneClickListener(ContactChooserFragment chooser) {
        this.chooser = chooser;
    }

    @Override
    public final void onClick(View view) {
        SparseBooleanArray checked = chooser.listView.getCheckedItemPositions();
        Collection<Contact> selectedContacts = new ArrayList<>();
        // Keys come out in ascending order, so the selection follows list order.
        for (int i = 0; i < checked.size(); i++) {
            // The checked array also keeps false entries for positions that were toggled off, so
            // each value is tested.
            if (checked.valueAt(i)) {
                selectedContacts.add(chooser.contacts.get(checked.keyAt(i)));
            }
        }
        ContactChooserActivity activity = (ContactChooserActivity)chooser.getDomainActivity();
        if (chooser.multiSelectMode == 2) {
            activity.sendEmail(selectedContacts);
            return;
        }
        activity.sendMessage(selectedContacts);
    }
}
