package com.valnomex.android.domains.settings;

import com.valnomex.android.utils.Transformer;

import java.util.Locale;

/**
 * Turns each Locale into a LocaleOption for CollectionUtils.transform. The listener it is given is
 * stored but not used in the mapping.
 */
final class LocaleItemMapper implements Transformer {
    final LanguageLoadListener callback;

    LocaleItemMapper(LanguageLoadListener languageLoadListener) {
        callback = languageLoadListener;
    }

    @Override
    public final Object apply(Object obj) {
        // The input is assumed to be a Locale, and anything else throws ClassCastException.
        Locale locale = (Locale) obj;
        return new LocaleOption(locale);
    }
}
