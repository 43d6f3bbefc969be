/*
 * Editor action handler for the contacts text box. Any action hides the keyboard, and a commit
 * follows only when the box holds text.
 */
package com.valnomex.android.view;

import android.view.KeyEvent;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

final class ContactsEditorActionListener implements TextView.OnEditorActionListener {

    final ContactsTextChooser chooser;
    final AutoCompleteTextView textView;

    ContactsEditorActionListener(ContactsTextChooser chooser, AutoCompleteTextView textView) {
        this.chooser = chooser;
        this.textView = textView;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        chooser.hideKeyboard();
        if (!textView.getText().toString().isEmpty()) {
            chooser.commit();
        }
        // Returning true marks every editor action as consumed, even when nothing was committed.
        return true;
    }
}
