/*
 * Starts speech recognition on its AsrField each time the view it is attached to is clicked.
 */
package com.valnomex.android.view;

import android.view.View;

final class SpeakClickListener implements View.OnClickListener {

    final AsrField asrField;

    SpeakClickListener(AsrField asrField) {
        this.asrField = asrField;
    }

    @Override
    public final void onClick(View view) {
        asrField.startListening();
    }
}
