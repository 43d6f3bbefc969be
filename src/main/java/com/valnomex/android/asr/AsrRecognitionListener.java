/*
 * Turns speech recognizer callbacks into messages for an encoding handler. The first non-null
 * audio buffer is preceded by a start message (what 0), and every buffer is sent as what 1. End of
 * speech, results or an error then sends one finish message (what 2) carrying whether recognition
 * succeeded. After that the handler reference is dropped, so later callbacks send nothing.
 */
package com.valnomex.android.asr;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.util.Log;

/**
 * Handler of the ASR recording events, use for processing incoming sound data for encoding.
 */
public abstract class AsrRecognitionListener implements RecognitionListener {
    
    private static final String TAG = AsrRecognitionListener.class.getSimpleName();
    
    private EncodeAudioHandler encodeHandler;
    
    public AsrRecognitionListener(EncodeAudioHandler h) {
        encodeHandler = h;
    }
    
    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
        if (buffer != null) {
            if (encodeHandler != null) {
                // startSent makes the start message go out once, ahead of the first buffer it
                // precedes.
                if (!startSent) {
                    encodeHandler.sendEmptyMessage(0);
                    startSent = true;
                }
                encodeHandler.obtainMessage(1, buffer).sendToTarget();
            }
        }
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    boolean startSent = false;

    @Override
    public void onEndOfSpeech() {
        finishSpeech(true);
    }

    @Override
    public void onError(int n) {
        Log.e(TAG, "onError: " + n);
        finishSpeech(false);
    }

    @Override
    public void onEvent(int event, Bundle b) {
    }

    @Override
    public void onPartialResults(Bundle b) {
    }

    @Override
    public void onResults(Bundle b) {

        finishSpeech(true);
    }
    
    private void finishSpeech(boolean success) {
        if (encodeHandler != null) {
            encodeHandler.obtainMessage(2, success).sendToTarget();
            // After finishing, startSent stays true only if a start was sent and the handler
            // reports that its header was written.
            startSent = startSent && encodeHandler.isHeaderWritten();
            // Clearing the handler lets the finish run only once: onEndOfSpeech followed by
            // onResults sends a single finish message, and buffers arriving afterwards are
            // dropped.
            encodeHandler = null;
        }
    }

    @Override
    public void onRmsChanged(float n) {
    }
}
