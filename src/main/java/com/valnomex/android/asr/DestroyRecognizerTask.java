/*
 * Wraps SpeechRecognizer.destroy in a Runnable, so the caller chooses the thread and the moment at
 * which the recognizer is released.
 */
package com.valnomex.android.asr;

import android.speech.SpeechRecognizer;

final class DestroyRecognizerTask implements Runnable {
    final AsrOverlay overlay;
    final SpeechRecognizer speechRecognizer;

    DestroyRecognizerTask(AsrOverlay overlay, SpeechRecognizer speechRecognizer) {
        this.overlay = overlay;
        this.speechRecognizer = speechRecognizer;
    }

    @Override
    public void run() {
        speechRecognizer.destroy();
    }
}
