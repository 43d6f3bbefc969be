/*
 * Clicking the address switches the hosting details activity to tab index 1. The host must be an
 * EntertainmentDetailsActivity, or the cast throws.
 */
package com.valnomex.android.domains.entertainment;

import android.view.View;

final class DirectionsClickListener implements View.OnClickListener {
    final EntertainmentDetailsFragment fragment;

    DirectionsClickListener(EntertainmentDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ((EntertainmentDetailsActivity) fragment.getActivity()).selectTab(1);
    }
}
