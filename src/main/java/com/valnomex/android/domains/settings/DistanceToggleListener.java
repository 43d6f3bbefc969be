/*
 * Writes the distance switch into the shared UnitsManager, where the switch means imperial.
 */
package com.valnomex.android.domains.settings;

import com.valnomex.android.utils.UnitsManager;
import com.valnomex.android.view.OnCheckedChangeListener;

final class DistanceToggleListener implements OnCheckedChangeListener {
    final UnitsManager settings;
    final SettingsPreferencesFragment fragment;

    DistanceToggleListener(SettingsPreferencesFragment fragment, UnitsManager unitsManager) {
        this.fragment = fragment;
        settings = unitsManager;
    }

    @Override
    public final void onCheckedChanged(boolean checked) {
        // Checked means imperial, so the metric flag gets the inverse: checked true gives
        // setMetricDistance(false).
        settings.setMetricDistance(!checked);
    }
}
