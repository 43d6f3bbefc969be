package com.valnomex.android.run;

import java.util.List;
import java.util.Locale;

/**
 * Callback for Valnomex language setup.
 */
public interface LanguageCallback {
    /**
     * Handle the return of supported languages.
     *
     * @param languages The supported languages, may be an empty list.
     */
    void onLanguagesReceived(List<Locale> languages);
}
