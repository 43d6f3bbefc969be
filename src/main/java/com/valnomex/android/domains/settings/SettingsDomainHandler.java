package com.valnomex.android.domains.settings;

import android.content.Context;
import android.content.Intent;

import com.valnomex.android.domains.DomainHandler;

/**
 * Opens the settings screen by starting SettingsActivity from the given context.
 */
public class SettingsDomainHandler extends DomainHandler {
    @Override
    public final void handle(Context context) {
        // Only the class is set on the intent, so no data or extras go with it.
        context.startActivity(new Intent(context, SettingsActivity.class));
    }
}
