/*
 * Fills the language spinner once the supported languages arrive from LocaleUtils. It builds the
 * list of choices, selects the saved locale and only then attaches the listener that applies later
 * picks.
 */
package com.valnomex.android.domains.settings;

import android.support.v4.app.FragmentActivity;
import android.widget.ArrayAdapter;

import com.valnomex.android.run.LanguageCallback;
import com.valnomex.android.run.LocaleUtils;
import com.valnomex.android.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class LanguageLoadListener implements LanguageCallback {
    final SettingsPreferencesFragment fragment;

    LanguageLoadListener(SettingsPreferencesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLanguagesReceived(List<Locale> languages) {
        // getActivity() returns null once the fragment is detached, so a callback that arrives
        // late does nothing.
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        ArrayList<Locale> locales = new ArrayList();
        // An empty result falls back to LocaleUtils' supported locales. Otherwise only the locales
        // that isEnglish accepts are kept.
        if (languages.isEmpty()) {
            locales.addAll(LocaleUtils.getSupportedLocales());
        } else {
            for (Locale locale : languages) {
                if (LocaleUtils.isEnglish(locale)) {
                    locales.add(locale);
                }
            }
        }
        List<LanguageOption> items = new ArrayList();
        // The system default entry is added first, so spinner positions are shifted by one from
        // the indexes in locales.
        items.add(new SystemDefaultLanguageOption());
        items.addAll(CollectionUtils.transform(locales, new LocaleItemMapper(this)));
        ArrayAdapter<LanguageOption> adapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fragment.languageSpinner.setAdapter(adapter);
        Locale savedLocale = LocaleUtils.getSavedLocale(activity);
        // Example: with locales [A, B] and saved locale B, indexOf gives 1 and the spinner selects
        // position 2. A missing or unlisted saved locale selects the default at 0.
        if (savedLocale == null || !locales.contains(savedLocale)) {
            fragment.languageSpinner.setSelection(0);
        } else {
            // The first item is the system default option
            fragment.languageSpinner.setSelection(locales.indexOf(savedLocale) + 1);
        }
        fragment.languageSpinner.setOnItemSelectedListener(new LanguageItemSelectedListener(this, adapter, activity));
    }
}
