package com.valnomex.android.domains.settings;

import com.valnomex.android.utils.UnitsManager;
import com.valnomex.android.view.OnCheckedChangeListener;

/**
 * Writes the temperature switch into the shared UnitsManager, where the switch means imperial.
 */
final class TemperatureToggleListener implements OnCheckedChangeListener {
    final UnitsManager settings;
    final SettingsPreferencesFragment fragment;

    TemperatureToggleListener(SettingsPreferencesFragment fragment, UnitsManager unitsManager) {
        this.fragment = fragment;
        settings = unitsManager;
    }

    @Override
    public final void onCheckedChanged(boolean checked) {
        // Checked means imperial, so setMetric gets the inverse: checked true gives
        // setMetric(false).
        settings.setMetric(!checked);
    }
}
