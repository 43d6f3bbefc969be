package com.valnomex.android.domains.settings;

import com.valnomex.android.view.OnCheckedChangeListener;

/**
 * Stores the sounds switch state directly in the fragment's shared preferences.
 */
final class SoundsToggleListener implements OnCheckedChangeListener {
    final SettingsPreferencesFragment fragment;

    SoundsToggleListener(SettingsPreferencesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(boolean checked) {
        // Checked true stores true. This is the same key and default-off value the fragment reads
        // to set the switch.
        fragment.preferences.edit().putBoolean("com.valnomex.android.SOUNDS_ENABLED", checked).apply();
    }
}
