package com.valnomex.android.utils;

import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;

/**
 * The intent that starts the device's speech recognizer for a free-form query.
 */
public final class RecognizerIntentFactory {

    /**
     * Builds a new intent on each call; the calling package named in it is always the given
     * context's own package.
     */
    public static Intent create(Context context) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, context.getPackageName());
        return intent;
    }
}
