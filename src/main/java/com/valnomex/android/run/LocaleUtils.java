package com.valnomex.android.run;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public abstract class LocaleUtils {
    private static final String TAG = LocaleUtils.class.getSimpleName();
    /**
     * Region "001" is the UN code for World, giving "en-001" as the fallback tag.
     */
    public final static Locale DEFAULT_LOCALE = new Locale("en", "001");
    private static Set<String> SUPPORTED_LOCALES = new HashSet<String>();
    static String systemLanguage = null;

    static {
        // locales currently supported
        SUPPORTED_LOCALES.add("en-AU");
        SUPPORTED_LOCALES.add("en-CA");
        SUPPORTED_LOCALES.add("en-001"); // English (World), the default
        SUPPORTED_LOCALES.add("en-IN");
        SUPPORTED_LOCALES.add("en-NZ");
        SUPPORTED_LOCALES.add("en-ZA");
        SUPPORTED_LOCALES.add("en-GB");
        SUPPORTED_LOCALES.add("en-US");
    }

    /**
     * Order of the list follows HashSet iteration and is not stable.
     */
    public static List<Locale> getSupportedLocales() {
        ArrayList<Locale> result = new ArrayList<Locale>();
        for (String locale : SUPPORTED_LOCALES) {
            result.add(parseLocale(locale));
        }
        return result;
    }

    /**
     * Return whether the language tag is English.
     */
    private static boolean isEnglishTag(String tag) {
        boolean isEnglish = false;
        if (null != tag) {
            final String tagLC = tag.toLowerCase();
            // Requires a region part: plain "en" is not counted as English.
            isEnglish = tagLC.startsWith("en_") || tagLC.startsWith("en-");
        }
        return isEnglish;
    }

    /**
     * Return whether this is some kind of English locale.
     */
    public static boolean isEnglish(Locale locale) {
        return isEnglishTag(locale.toString());
    }

    /**
     * Parses a Locale given a String.
     */
    public static Locale parseLocale(String string) {
        Locale result = null;
        if (null != string) {
            final String[] locales = string.split("[-_]");
            switch (locales.length) {
                // String.split drops trailing empties, so "" gives one empty part, while "-" gives
                // zero parts and lands here.
                case 0:
                    throw new IllegalArgumentException(String.format("Invalid locale string '%s'", string));
                case 1:
                    result = new Locale(locales[0]);
                    break;
                case 2:
                    result = new Locale(locales[0], locales[1]);
                    break;
                case 3:
                    result = new Locale(locales[0], locales[1], locales[2]);
                    break;
                // Four or more parts, e.g. "a-b-c-d", are rejected.
                default:
                    throw new IllegalArgumentException(String.format("Invalid locale string '%s'", string));
            }
        }
        return result;
    }

    /**
     * Parses a Locale given a String. Returns null if parsing fails.
     */
    private static Locale parseLocaleOrNull(String string) {
        Locale result;
        try {
            result = parseLocale(string);
        } catch (IllegalArgumentException ex) {
            result = null;
        }
        return result;
    }

    /**
     * Requests the supported languages from the Android system.
     *
     * @param context the context to use.
     * @param callback the receiver of supported languages.
     */
    public static void requestSupportedLanguages(Context context, LanguageCallback callback) {
        // Asks the recognizer for its languages; the answer arrives asynchronously in
        // LanguageDetailsReceiver, which also updates systemLanguage.
        LanguageDetailsReceiver receiver = new LanguageDetailsReceiver(callback);
        context.sendOrderedBroadcast(
                new Intent(RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS),
                (String)null,   // BroadcastPermission
                receiver,       // resultReceiver
                null,           // scheduler
                Activity.RESULT_OK, // initialCode
                null,           // initialData
                null);          // initialExtras
    }

    /**
     * Gets the recognition language name preferred by the system.
     *
     * @return the system-preferred recognition language name, or null if unknown.
     */
    public static Locale getPreferredLocale() {
        // systemLanguage stays null until a language details broadcast has been answered.
        if (null != systemLanguage) {
            try {
                return parseLocale(systemLanguage);
            } catch (IllegalArgumentException ex) {
                // continue, returns null below
            }
        }
        return null;
    }

    /**
     * Sets the recognition language name for this app.
     *
     * @param context The context
     * @param locale the recognition locale to set. Set to null to
     * revert to system default.
     */
    public static void setPreferredLocale(Context context, Locale locale) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (null != locale) {
            // Stored with "-" so the saved value matches the SUPPORTED_LOCALES tag style, e.g.
            // en_GB becomes "en-GB".
            final String key = locale.toString().replace('_', '-');
            prefs.edit().putString("com.valnomex.android.LANGUAGE_PREF", key).apply();
        } else {
            prefs.edit().remove("com.valnomex.android.LANGUAGE_PREF").apply();
        }
    }

    public static Locale getSavedLocale(Context context) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        // An unparseable saved value reads back as null instead of throwing.
        return parseLocaleOrNull(prefs.getString("com.valnomex.android.LANGUAGE_PREF", null));
    }

    /**
     * Gets the current recognition language name for this app, or the system
     * default if unset.
     *
     * @return the current recognition language name for this app, or the system
     * default if unset. Will never be null, may be "en-001", as long as location
     * is set for English.
     */
    public static String getRecognitionLanguage(Context context) {
        // See if it is stored in preferences.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A saved preference wins even if it is not English.
        String result = prefs.getString("com.valnomex.android.LANGUAGE_PREF", null);
        if (null != result) {
            // language set in preferences
        } else {
            // Non-English system languages fall back to "en-001", so the result is never null.
            if ((null != systemLanguage)
                    && isEnglishTag(systemLanguage)) {
                // we know the system language, and its a type of English
                result = systemLanguage;
            } else {
                result = "en-001";
            }
        }

        return result;
    }

    /**
     * Any failure reading the network country is logged and treated as not Indian.
     */
    public static boolean isIndianNetwork(Context context) {
        try {
            TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (null != tel) {
                String countryISO = tel.getNetworkCountryIso();
                if (null != countryISO &&
                        countryISO.toLowerCase().equals("in")) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            Log.e(TAG, "Couldn't access TelephonyManager's ISO Code for some reason", e);
            return false;
        }
    }

}
