package com.valnomex.android.domains.settings;

import android.content.Context;

import com.valnomex.android.run.LocaleUtils;

import java.util.Locale;

/**
 * A language choice for one fixed locale. It applies that locale as the preferred one, and its
 * display name is the text ArrayAdapter shows in the spinner.
 */
final class LocaleOption implements LanguageOption {
    private Locale locale;

    public LocaleOption(Locale locale) {
        this.locale = locale;
    }

    @Override
    public final void apply(Context context) {
        LocaleUtils.setPreferredLocale(context, this.locale);
    }

    @Override
    public final String toString() {
        // ArrayAdapter renders items through toString, so this is the visible label.
        return this.locale.getDisplayName();
    }
}
