/*
 * Runs on the given looper and drives the audio animation view from two messages. A sample message
 * adds a level and redraws. A fade message starts the view's fade-out animation.
 */
package com.valnomex.android.asr;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class AudioAnimationHandler extends Handler {
    final AudioAnimationView view;

    public AudioAnimationHandler(AudioAnimationView audioAnimationView, Looper looper) {
        super(looper);
        this.view = audioAnimationView;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                float floatValue = (Float) message.obj;
                AudioAnimationView.addSample(this.view, floatValue);
                // Redraws only when no further sample or fade message is queued, so a burst of
                // samples adds every value but triggers a single redraw after the last one.
                if (!hasMessages(0) && !hasMessages(1)) {
                    this.view.redraw();
                    return;
                }
                return;
            case 1:
                AudioAnimationView.animateFadeOut(this.view);
                return;
            // Any other message code is ignored.
            default:
                return;
        }
    }
}
