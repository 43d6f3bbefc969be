/*
 * Handles the typing field's editor action by closing the panel with the same steps as
 * HidePanelRunnable. It then starts AsrOverlay with the typed text and an INPUT_FROM_TYPING flag
 * set to true.
 */
package com.valnomex.android.run;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.valnomex.android.asr.AsrOverlay;

final class TypingEditorListener implements TextView.OnEditorActionListener {
    final SearchFragment controller;

    TypingEditorListener(SearchFragment controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onEditorAction(TextView view, 
                                        int actionId, 
                                        KeyEvent event) {
        controller.searchField.setVisibility(View.GONE);
        controller.searchFieldLayout.startAnimation(controller.expandAnimation);
        controller.searchFieldLayout.setVisibility(View.GONE);

        Intent intent = new Intent(controller.getActivity(), AsrOverlay.class);
        // Text is copied into the intent before the field is cleared below, so the overlay
        // receives what was typed.
        intent.putExtra("EXTRA_INPUT_FROM_TYPING_REQUEST", view.getText().toString());
        intent.putExtra("INPUT_FROM_TYPING", true);

        controller.startActivity(intent);
        // Clearing here means the next panel opening starts empty.
        view.setText("");
        // Returning true marks the action consumed for any actionId, including when event is null.
        return true;
    }
}
