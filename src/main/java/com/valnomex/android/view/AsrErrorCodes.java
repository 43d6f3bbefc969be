/*
 * Wraps one Android SpeechRecognizer and maps its error codes to the constant names that analytics
 * events carry. getInstance builds the recognizer up front. startListening attaches a listener and
 * begins free-form recognition, and cancel stops the current session. release destroys the
 * recognizer, so it belongs at the end of an instance's use. fromRecognizerError is static and
 * needs no instance.
 */
package com.valnomex.android.view;

import android.content.Context;
import android.content.Intent;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

/**
 * The device's speech recognizer behind a speech field, and the names of the recognizer's error
 * codes that analytics events carry.
 */
public class AsrErrorCodes {
    private final Context context;
    private final SpeechRecognizer recognizer;

    private AsrErrorCodes(Context context) {
        this.context = context;
        this.recognizer = SpeechRecognizer.createSpeechRecognizer(context);
    }

    public static AsrErrorCodes getInstance(Context context) {
        // Each call builds a new instance and so a new recognizer, so two callers never share one.
        return new AsrErrorCodes(context);
    }

    public void startListening(RecognitionListener listener) {
        // The intent carries the same extras as RecognizerIntentFactory.create: the free-form
        // model and the calling package.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, context.getPackageName());
        // The listener is set before listening starts so that the session's results and errors
        // reach it. A later call replaces the earlier listener.
        recognizer.setRecognitionListener(listener);
        recognizer.startListening(intent);
    }

    public void cancel() {
        recognizer.cancel();
    }

    public void release() {
        recognizer.destroy();
    }

    /**
     * The SpeechRecognizer constant's name for an error code, e.g. "ERROR_NO_MATCH".
     */
    public static String fromRecognizerError(int error) {
        switch (error) {
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                return "ERROR_NETWORK_TIMEOUT";
            case SpeechRecognizer.ERROR_NETWORK:
                return "ERROR_NETWORK";
            case SpeechRecognizer.ERROR_AUDIO:
                return "ERROR_AUDIO";
            case SpeechRecognizer.ERROR_SERVER:
                return "ERROR_SERVER";
            case SpeechRecognizer.ERROR_CLIENT:
                return "ERROR_CLIENT";
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                return "ERROR_SPEECH_TIMEOUT";
            case SpeechRecognizer.ERROR_NO_MATCH:
                return "ERROR_NO_MATCH";
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                return "ERROR_RECOGNIZER_BUSY";
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                return "ERROR_INSUFFICIENT_PERMISSIONS";
            default:
                // A code not listed falls back to its number, so 42 gives "ERROR_42".
                return "ERROR_" + error;
        }
    }
}
