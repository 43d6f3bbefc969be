/*
 * Click handler that starts the AsrOverlay activity from the SearchFragment, then disables
 * asrButton; HideKeyboardListener's onAnimationEnd is the shown code that enables it again.
 */
package com.valnomex.android.run;

import android.content.Intent;
import android.view.View;

import com.valnomex.android.asr.AsrOverlay;

final class AsrClickListener implements View.OnClickListener {
    final SearchFragment controller;

    AsrClickListener(SearchFragment controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(view.getContext(), AsrOverlay.class);
        controller.startActivity(intent);
        controller.asrButton.setEnabled(false);
    }
}
