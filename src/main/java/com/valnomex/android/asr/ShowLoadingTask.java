package com.valnomex.android.asr;

import android.view.View;

/**
 * Runnable that makes the overlay's loading view visible whenever a handler or thread runs it.
 */
final class ShowLoadingTask implements Runnable {
    final AsrOverlay overlay;

    ShowLoadingTask(AsrOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void run() {
        overlay.loadingView.setVisibility(View.VISIBLE);
    }
}
