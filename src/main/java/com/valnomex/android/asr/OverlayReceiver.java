package com.valnomex.android.asr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Forwards a broadcast to the overlay unless the overlay already shows an error.
 */
final class OverlayReceiver extends BroadcastReceiver {
    final AsrOverlay overlay;

    OverlayReceiver(AsrOverlay asrOverlay) {
        this.overlay = asrOverlay;
    }
    
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!this.overlay.errorShown) {
            // The intent must be stored before showErrorOverlay runs, because showErrorOverlay is handed
            // only the overlay and reads the stored intent from it.
            this.overlay.launchIntent = intent;
            AsrOverlay.markErrorShown(this.overlay);
            this.overlay.showErrorOverlay();
        }
    }
}
