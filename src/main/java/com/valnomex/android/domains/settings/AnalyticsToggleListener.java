package com.valnomex.android.domains.settings;

import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.view.OnCheckedChangeListener;

/**
 * Persists the analytics switch state right away; AnalyticsState reads it on its next call.
 */
final class AnalyticsToggleListener implements OnCheckedChangeListener {
    final SettingsPreferencesFragment fragment;

    AnalyticsToggleListener(SettingsPreferencesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(boolean checked) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the next read already sees the new state.
        fragment.preferences.edit().putBoolean(AnalyticsState.PREF_ENABLED, checked).apply();
    }
}
