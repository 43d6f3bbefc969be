package com.valnomex.android.asr;

import android.view.View;

import com.valnomex.android.analytics.MixpanelTracker;
import com.valnomex.android.analytics.events.ListeningStoppedEvent;

/**
 * Records a listening-stopped event on every click.
 */
final class StopListeningClickListener implements View.OnClickListener {
    final AsrOverlay overlay;

    StopListeningClickListener(AsrOverlay asrOverlay) {
        this.overlay = asrOverlay;
    }

    @Override
    public final void onClick(View view) {
        MixpanelTracker.trackEvent(new ListeningStoppedEvent());
        // The recognizer may be absent when the click arrives; in that case only the event is
        // recorded and nothing is stopped.
        if (this.overlay.speechRecognizer != null) {
            this.overlay.speechRecognizer.stopListening();
        }
    }
}
