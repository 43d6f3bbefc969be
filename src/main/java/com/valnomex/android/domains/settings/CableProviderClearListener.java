/*
 * Clears the chosen cable provider when the clear button next to it is tapped. It resets the
 * stored provider JSON, switches the fragment's provider row back to the tap-to-set view and asks
 * for a phone data sync.
 */
package com.valnomex.android.domains.settings;

import android.view.View;

import com.valnomex.android.networking.PhoneDataSyncService;

final class CableProviderClearListener implements View.OnClickListener {
    final SettingsPreferencesFragment fragment;
    CableProviderClearListener(SettingsPreferencesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The provider is kept only as a JSON string under this key, so overwriting it here is the
        // whole reset.
        fragment.preferences.edit().putString("com.valnomex.android.CABLE_PROVIDER_JSON", "").apply();
        fragment.cableProviderTapToSet.setVisibility(View.VISIBLE);
        fragment.cableProviderChosen.setVisibility(View.GONE);
        // The sync runs after the local reset, so it starts from the cleared value.
        PhoneDataSyncService.requestSync(fragment.getActivity());
    }
}
