package com.valnomex.android.domains.settings;

import android.content.Context;

import com.valnomex.android.run.LocaleUtils;

import java.util.Locale;

/**
 * The first entry in the language spinner. It clears the preferred locale and labels itself with
 * the locale currently in effect.
 */
final class SystemDefaultLanguageOption implements LanguageOption {
    SystemDefaultLanguageOption() {
    }

    @Override
    public final void apply(Context context) {
        // Passes null rather than a locale, which is how this option differs from LocaleOption.
        LocaleUtils.setPreferredLocale(context, (Locale) null);
    }

    @Override
    public final String toString() {
        Locale locale = LocaleUtils.getPreferredLocale();
        // Example: no preferred locale gives "System Default". A non-English preferred locale is
        // shown as DEFAULT_LOCALE's display name instead, and an English one shows its own name.
        if (locale == null) {
            return "System Default";
        }
        if (!LocaleUtils.isEnglish(locale)) {
            locale = LocaleUtils.DEFAULT_LOCALE;
        }
        return String.format("System Default - %s", new Object[]{locale.getDisplayName()});
    }
}
