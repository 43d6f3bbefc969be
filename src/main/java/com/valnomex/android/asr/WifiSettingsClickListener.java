/*
 * On click, closes the overlay, opens the system settings screen, and records a wifi-settings
 * event.
 */
package com.valnomex.android.asr;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.valnomex.android.analytics.MixpanelTracker;
import com.valnomex.android.analytics.events.NamedAnalyticsEvent;

final class WifiSettingsClickListener implements View.OnClickListener {
    final AsrOverlay overlay;

    WifiSettingsClickListener(AsrOverlay asrOverlay) {
        this.overlay = asrOverlay;
    }

    @Override
    public final void onClick(View view) {
        this.overlay.finish();
        // On API level 14 and later the general Settings screen is opened; on older releases the
        // wireless settings screen is opened instead.
        if (Build.VERSION.SDK_INT >= 14) {
            this.overlay.startActivity(new Intent("android.settings.SETTINGS"));
        } else {
            this.overlay.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
        }
        MixpanelTracker.trackEvent(new NamedAnalyticsEvent("wifiSettings"));
    }
}
