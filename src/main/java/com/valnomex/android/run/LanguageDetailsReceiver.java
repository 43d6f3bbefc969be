/*
 * Collects the recognizer's answer to a language-details ordered broadcast. It parses each
 * supported-language string in the result extras into a Locale, skipping ones that fail to parse,
 * and reads the recognizer's preferred language. It then sets the shared
 * LocaleUtils.systemLanguage, which later recognition-language lookups read, and hands the parsed
 * list to the callback.
 */
package com.valnomex.android.run;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Receives results when requesting the list of supported languages.
 */
final class LanguageDetailsReceiver extends BroadcastReceiver {
    final LanguageCallback callback;

    LanguageDetailsReceiver(LanguageCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        List<Locale> result = new ArrayList<Locale>();

        // Passing true makes getResultExtras create an empty Bundle when no receiver set extras,
        // so an empty answer still reaches the callback as an empty list.
        final Bundle extra = getResultExtras(true);
        Locale systemDefault = null;
        if (null != extra) {
            if (extra.containsKey(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES)) {
                ArrayList<String> localeStrings = extra.getStringArrayList(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES);

                // A string with more than three parts, such as a-b-c-d, makes parseLocale throw
                // and is dropped, while the rest of the list still parses.
                for (String localeString : localeStrings) {
                    try {
                        result.add(LocaleUtils.parseLocale(localeString));
                    } catch (IllegalArgumentException ex) {
                        // keep going
                    }
                }
            }

            if (extra.containsKey(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE)) {
                String systemDefaultString = extra.getString(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE);
                try {
                    systemDefault = LocaleUtils.parseLocale(systemDefaultString);
                } catch (IllegalArgumentException ex) {
                    systemDefault = null;
                }
            }
        }

        // The network check wins over the recognizer's preference: on an Indian network
        // systemLanguage becomes en_IN even if a preference was read, and when neither applies the
        // earlier value is left unchanged.
        if (LocaleUtils.isIndianNetwork(context)) {
            LocaleUtils.systemLanguage = "en_IN";
        } else if (null != systemDefault) {
            LocaleUtils.systemLanguage = systemDefault.toString();
        }
        // The callback runs on every receive, even when nothing parsed, so it may get an empty
        // list.
        callback.onLanguagesReceived(result);
    }
}
