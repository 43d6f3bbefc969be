package com.valnomex.android.asr;

import android.view.View;

/**
 * Runnable that shows its text in the overlay's continuation view. The errorShown flag is checked
 * when it runs, so text queued before an error appeared is suppressed.
 */
final class ShowTextTask implements Runnable {
    final AsrOverlay overlay;
    final String text;

    ShowTextTask(AsrOverlay overlay, String text) {
        this.overlay = overlay;
        this.text = text;
    }

    @Override
    public void run() {
        if (!overlay.errorShown) {
            overlay.continuationText.setVisibility(View.VISIBLE);
            overlay.continuationText.setText(text);
        }
    }
}
