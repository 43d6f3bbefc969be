/*
 * Speech recognizer callback that drives an AsrField's UI through one listening session. When the
 * recognizer is ready, it saves the field's text into defaultText, blanks the field and shows the
 * animation view, which then gets each RMS level. On an error or a final result it calls
 * stopListening first, then passes the error code or the top result to the field. Partial results,
 * buffers and other events are ignored.
 */
package com.valnomex.android.view;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.view.View;

import java.util.ArrayList;

import org.valnomex.analytics.asr.FieldAsrResponseReceived;
import org.valnomex.service.runtime.common.InputMode;

final class AsrRecognitionListener implements RecognitionListener {

    final AsrField asrField;

    AsrRecognitionListener(AsrField asrField) {
        this.asrField = asrField;
    }

    @Override
    public final void onReadyForSpeech(Bundle params) {
        // The text is saved before it is replaced by a single space and the cursor is hidden, so
        // the saved copy still holds what the user saw.
        asrField.defaultText = asrField.textField.getText();
        asrField.textField.setText(" ");
        asrField.textField.setCursorVisible(false);
        asrField.animationView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onBeginningOfSpeech() {
    }

    @Override
    public final void onRmsChanged(float rmsdB) {
        asrField.animationView.addAmplitude(rmsdB);
    }

    @Override
    public final void onBufferReceived(byte[] buffer) {
    }

    @Override
    public final void onEndOfSpeech() {
    }

    @Override
    public final void onError(int error) {
        // Listening stops before the error is reported, the same order used for results.
        asrField.stopListening();
        asrField.onRecognitionError(error);
    }

    @Override
    public final void onResults(Bundle results) {
        asrField.stopListening();
        ArrayList<String> strlist = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        // Only the first entry, the recognizer's top candidate, is used. A null or empty list
        // skips the result callback and the analytics event.
        if (strlist != null && strlist.size() > 0) {
            String result = strlist.get(0);
            // The input mode is set before onResult runs, so the field already sees it while it
            // handles the text.
            asrField.requestInputType = InputMode.VOICE_NO_AUDIO_RECEIVED;
            asrField.onResult(result);
            asrField.sendAnalyticsEvent(new FieldAsrResponseReceived(result));
        }
    }

    @Override
    public final void onPartialResults(Bundle partialResults) {
    }

    @Override
    public final void onEvent(int eventType, Bundle params) {
    }
}
