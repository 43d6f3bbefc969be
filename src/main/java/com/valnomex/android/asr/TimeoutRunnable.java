/*
 * Handles a request timeout by reporting it as an ASR error broadcast and recording an analytics
 * event.
 */
package com.valnomex.android.asr;

import android.content.Intent;

import com.valnomex.android.R;
import com.valnomex.android.networking.DelegateClient;

import org.valnomex.analytics.error.NlpTimedOut;
import org.valnomex.analytics.error.PlatformTimedOut;

final class TimeoutRunnable implements Runnable {
    final AsrOverlay overlay;

    TimeoutRunnable(AsrOverlay asrOverlay) {
        this.overlay = asrOverlay;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Detaches the dispatcher registered for this request before the error is reported.
        DelegateClient.unregisterDispatcher(this.overlay.requestInfo);
        // The broadcast carries the timeout message, a microphone error icon and the last query,
        // and sets both show flags to true.
        Intent intent = new Intent("ASR_ERROR");
        intent.putExtra("ASR_ERROR_MESSAGE", this.overlay.getString(R.string.error_timeout));
        intent.putExtra("ASR_ERROR_MESSAGE_ICON", R.drawable.asr_error_mic);
        intent.putExtra("ASR_ERROR_ORIGINAL_REQUEST", this.overlay.lastQuery);
        intent.putExtra("ASR_ERROR_SHOW_GOOGLE", true);
        intent.putExtra("ASR_ERROR_SHOW_RETRY", true);
        this.overlay.sendBroadcast(intent);
        // A PlatformTimedOut event is recorded only when both the source domain and subdomain are
        // set; if either is null, an NlpTimedOut event with the request info and query is recorded
        // instead.
        if (this.overlay.requestSourceDomain == null || this.overlay.requestSourceSubdomain == null) {
            this.overlay.trackEvent(new NlpTimedOut(this.overlay.requestInfo, this.overlay.lastQuery));
        } else {
            this.overlay.trackEvent(new PlatformTimedOut(this.overlay.requestInfo, this.overlay.lastQuery, this.overlay.requestSourceDomain.toString(), this.overlay.requestSourceSubdomain.toString()));
        }
    }
}
