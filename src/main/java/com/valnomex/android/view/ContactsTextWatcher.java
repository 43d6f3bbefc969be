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
        // Each edit re-filters the target with the full current text; nothing happens without a
        // target.
        if (chooser.target != null) {
            chooser.target.filter(text.toString());
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
