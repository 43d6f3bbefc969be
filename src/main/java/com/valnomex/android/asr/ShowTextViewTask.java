package com.valnomex.android.asr;

import android.view.View;

/**
 * Reveals the overlay's delayed view when run.
 */
final class ShowTextViewTask implements Runnable {
    final AsrOverlay overlay;

    ShowTextViewTask(AsrOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void run() {
        overlay.loadingView.setVisibility(View.VISIBLE);
    }
}
