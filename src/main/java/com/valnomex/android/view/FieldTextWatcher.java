/*
 * Watches the text box of a speech field. When the user types, rather than the field setting its
 * own text, it switches the field's request mode to TEXT. It also schedules a FieldAsrTyped event,
 * with the field's resource name as its target id.
 */
package com.valnomex.android.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.valnomex.android.utils.ViewUtils;

import org.valnomex.analytics.asr.FieldAsrTyped;
import org.valnomex.service.runtime.common.InputMode;

final class FieldTextWatcher implements TextWatcher {

    final AsrField asrField;
    final ValnomexEditText field;

    FieldTextWatcher(AsrField asrField, ValnomexEditText field) {
        this.asrField = asrField;
        this.field = field;
    }

    @Override
    public final void afterTextChanged(Editable text) {
        // Only keyboard input counts; text set by the field itself is skipped.
        if (!field.isSettingText()) {
            // The mode is stored on the AsrField, not on the watcher, so a keystroke changes what
            // the field itself holds.
            asrField.requestInputType = InputMode.TEXT;
            FieldAsrTyped event = new FieldAsrTyped();
            // The resource name identifies which field on a screen was typed into.
            event.setTargetId(ViewUtils.getResourceName(asrField));
            asrField.analytics.scheduleEvent(asrField.getContext(), event);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
