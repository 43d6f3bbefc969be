package com.valnomex.android.asr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Forwards broadcasts to the overlay unless the overlay has set ignoringBroadcasts.
 */
final class OverlayReceiver extends BroadcastReceiver {
    final AsrOverlay overlay;

    OverlayReceiver(AsrOverlay asrOverlay) {
        this.overlay = asrOverlay;
    }
    
    @Override
    public final void onReceive(Context context, Intent intent) {
        String tag = AsrOverlay.TAG;
        if (!this.overlay.ignoringBroadcasts) {
            // The intent must be stored before handleIntent runs, because handleIntent is handed
            // only the overlay and reads the stored intent from it.
            this.overlay.receivedIntent = intent;
            AsrOverlay.handleIntent(this.overlay);
            this.overlay.updateState();
        }
    }
}
