/*
 * Drives the overlay through one recognition attempt. When the recognizer is ready, it shows the
 * text area and waveform, and it feeds each loudness change to the waveform. End of speech, a
 * result or an error stops the drawing once and schedules the loading runnable. A result with
 * candidates submits the top one and logs analytics, while an empty result is routed into the
 * error path as a server error. Errors become an ASR_ERROR broadcast whose extras choose the
 * message, icon and buttons.
 */
package com.valnomex.android.asr;

import android.content.Intent;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.view.View;

import com.valnomex.android.R;
import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.analytics.MixpanelTracker;
import com.valnomex.android.analytics.events.SpokenQueryEvent;
import com.valnomex.android.view.AsrErrorCodes;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.valnomex.analytics.asr.AsrError;
import org.valnomex.analytics.asr.AsrResponseReceived;
import org.valnomex.service.runtime.common.InputMode;

final class AsrResultListener extends AsrRecognitionListener {
    /**
     * Starts true and nothing in this class sets it back, so finishListening does its work at most
     * once per listener, even though end of speech, results and errors can all call it.
     */
    private boolean stopPending = true;

    final AsrOverlay overlay;

    AsrResultListener(AsrOverlay overlay, EncodeAudioHandler encodeAudioHandler) {
        super(encodeAudioHandler);
        this.overlay = overlay;
    }

    private void finishListening() {
        if (stopPending) {
            overlay.audioAnimationView.stopDrawing();
            overlay.handler.postDelayed(overlay.loadingRunnable, 750);
            stopPending = false;
        }
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        super.onReadyForSpeech(params);
        overlay.textSwitcher.startAnimation(overlay.fadeInAnimation);
        overlay.textSwitcher.setVisibility(View.VISIBLE);
        overlay.audioAnimationView.setVisibility(View.VISIBLE);

        overlay.textSwitcher.setCurrentText("");
        overlay.hideLoading();
    }

    @Override
    public void onResults(Bundle results) {
        super.onResults(results);
        ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (matches != null && matches.size() > 0) {
            overlay.lastQuery = matches.get(0);

            // Copies the superclass's startSent flag. True picks VOICE_AUDIO_RECEIVED and false
            // picks VOICE_NO_AUDIO_RECEIVED, and the same value goes into both analytics events.
            boolean startSent = this.startSent;
            InputMode inputMode =
                    (startSent) ? InputMode.VOICE_AUDIO_RECEIVED : InputMode.VOICE_NO_AUDIO_RECEIVED;

            MixpanelTracker.trackEvent(new SpokenQueryEvent(true, startSent));
            MixpanelTracker.incrementPeopleProperty("total_spoken_queries");
            MixpanelTracker.setTimestampProperty("last_query", DateTime.now());

            // The tracker calls above always run; only the AsrResponseReceived event depends on
            // AnalyticsState.
            if (AnalyticsState.isEnabled()) {
                overlay.trackEvent(new AsrResponseReceived(overlay.lastQuery, overlay.requestInfo, startSent));
            }

            // Submits before cancelling the recognizer, then stops the waveform. finishListening
            // does nothing if end of speech already ran it.
            AsrOverlay.submitResult(overlay, overlay.lastQuery, inputMode);
            overlay.cancelRecognizer();
            finishListening();
        } else {
            // A null or empty candidate list is reported as ERROR_SERVER, so it gets the generic
            // ASR error message.
            onError(SpeechRecognizer.ERROR_SERVER);
        }
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        super.onRmsChanged(rmsdB);
        overlay.audioAnimationView.addAmplitude(rmsdB);
    }

    @Override
    public void onEndOfSpeech() {
        super.onEndOfSpeech();
        finishListening();
    }

    @Override
    public void onError(int error) {
        super.onError(error);

        Intent errorResult = new Intent("ASR_ERROR");
        // These defaults apply to every code: retry shown, the SHOW_GOOGLE flag false and the
        // microphone icon. The cases below override them.
        errorResult.putExtra("ASR_ERROR_SHOW_RETRY", true);
        errorResult.putExtra("ASR_ERROR_SHOW_GOOGLE", false);
        errorResult.putExtra("ASR_ERROR_MESSAGE_ICON", R.drawable.asr_error_mic);

        // Network errors swap retry for the wifi flag. Codes not listed, such as
        // ERROR_INSUFFICIENT_PERMISSIONS, get no ASR_ERROR_MESSAGE extra at all.
        switch (error) {
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
            case SpeechRecognizer.ERROR_NETWORK:
                errorResult.putExtra("ASR_ERROR_MESSAGE", overlay.getString(R.string.error_network_connection));
                errorResult.putExtra("ASR_ERROR_WIFI", true);
                errorResult.putExtra("ASR_ERROR_SHOW_RETRY", false);
                break;
            case SpeechRecognizer.ERROR_AUDIO:
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                errorResult.putExtra("ASR_ERROR_MESSAGE", overlay.getString(R.string.error_couldnt_hear));
                break;
            case SpeechRecognizer.ERROR_SERVER:
            case SpeechRecognizer.ERROR_CLIENT:
                errorResult.putExtra("ASR_ERROR_MESSAGE", overlay.getString(R.string.error_asr));
                break;
            case SpeechRecognizer.ERROR_NO_MATCH:
                errorResult.putExtra("ASR_ERROR_MESSAGE", overlay.getString(R.string.error_couldnt_understand));
                break;
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                errorResult.putExtra("ASR_ERROR_MESSAGE", overlay.getString(R.string.error_asr_busy));
                break;

            default:
                break;
        }

        if (AnalyticsState.isEnabled()) {
            overlay.trackEvent(new AsrError(overlay.requestInfo,
                    AsrErrorCodes.fromRecognizerError(error)));
        }
        // The recognizer is cancelled and the loading view hidden before the broadcast goes out.
        overlay.cancelRecognizer();
        overlay.hideLoading();
        finishListening();

        overlay.sendBroadcast(errorResult);
        Log.e(AsrOverlay.TAG, "Error " + error);
    }
}
