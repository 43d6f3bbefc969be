package com.valnomex.android.view;

import android.text.Editable;
import android.text.TextWatcher;

final class ContactsTextWatcher implements TextWatcher {

    final ContactsTextChooser chooser;

    ContactsTextWatcher(ContactsTextChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public final void afterTextChanged(Editable text) {
        // Each edit refills the pending contact from the full current text; nothing happens
        // without a pending contact.
        if (chooser.pendingContact != null) {
            ContactsTextChooser.fillFromText(chooser.pendingContact, text.toString());
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
