/*
 * Turns edits of an AnalyticsEditText into TextFieldTyped analytics events, scheduled through the
 * poster the field holds. Only afterTextChanged acts, because by then the edit is complete. The
 * two earlier callbacks are deliberately empty.
 */
package com.valnomex.android.view;

import android.text.Editable;
import android.text.TextWatcher;

import org.valnomex.analytics.ui.TextFieldTyped;

final class AnalyticsTextWatcher implements TextWatcher {

    final AnalyticsEditText editText;

    AnalyticsTextWatcher(AnalyticsEditText editText) {
        this.editText = editText;
    }

    @Override
    public final void afterTextChanged(Editable text) {
        // Only keyboard input counts; text set by code is skipped.
        if (!editText.isSettingText()) {
            // A fresh event is built on every qualifying edit, so each typed character leads to
            // its own scheduleEvent call.
            editText.analytics.scheduleEvent(editText.getContext(), new TextFieldTyped());
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
