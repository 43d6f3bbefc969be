/*
 * Click handler for the alert's skip row. It saves the skip choice when ticked, then closes the
 * alert activity without opening any settings.
 */
package com.valnomex.android.activity;

import android.view.View;

final class SkipClickListener implements View.OnClickListener {
    final GpsConnectionAlertFragment fragment;
    final View page;

    SkipClickListener(GpsConnectionAlertFragment gpsConnectionAlertFragment, View view) {
        this.fragment = gpsConnectionAlertFragment;
        this.page = view;
    }

    @Override
    public final void onClick(View view) {
        GpsConnectionAlertFragment.saveSkipPreference(this.fragment, this.page);
        this.fragment.getActivity().finish();
    }
}
