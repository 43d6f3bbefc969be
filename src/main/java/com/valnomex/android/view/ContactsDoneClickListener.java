/*
 * Click handler for the chooser's done action. It hides the keyboard, then commits, with no check
 * on the entered text.
 */
package com.valnomex.android.view;

import android.view.View;

final class ContactsDoneClickListener implements View.OnClickListener {

    final ContactsTextChooser chooser;

    ContactsDoneClickListener(ContactsTextChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public final void onClick(View view) {
        chooser.hideKeyboard();
        chooser.commit();
    }
}
