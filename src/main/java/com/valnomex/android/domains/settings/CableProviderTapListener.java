/*
 * Opens the provider chooser overlay when either provider view is tapped. The fragment's onResume
 * later refreshes both views from the stored provider, so a choice made there appears on return.
 */
package com.valnomex.android.domains.settings;

import android.content.Intent;
import android.view.View;

import com.valnomex.android.domains.tv.chooseprovider.TvChooseProviderOverlayActivity;

final class CableProviderTapListener implements View.OnClickListener {
    final SettingsPreferencesFragment fragment;

    CableProviderTapListener(SettingsPreferencesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), TvChooseProviderOverlayActivity.class);
        // The follow-through extra is passed explicitly as false for launches from settings.
        intent.putExtra("TvChooseProviderOverlayActivity.EXTRA_FOLLOW_THROUGH", false);
        fragment.startActivity(intent);
    }
}
