/*
 * Sends the typed text to AsrOverlay as intent extras on any editor action from the widget search
 * field, then closes the typing activity.
 */
package com.valnomex.android.widget;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.valnomex.android.asr.AsrOverlay;

final class TypingSubmitListener implements TextView.OnEditorActionListener {
    final WidgetTypeActivity activity;

    TypingSubmitListener(WidgetTypeActivity activity) {
        this.activity = activity;
    }

    /**
     * Neither actionId nor event is checked, so every editor action submits, even with empty text.
     */
    @Override public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Intent asrIntent = new Intent(activity, AsrOverlay.class);
        asrIntent.putExtra("EXTRA_INPUT_FROM_TYPING_REQUEST", v.getText().toString());
        // The boolean extra marks this launch as typed input.
        asrIntent.putExtra("INPUT_FROM_TYPING", true);
        activity.startActivity(asrIntent);
        activity.finish();

        return true;
    }
}
