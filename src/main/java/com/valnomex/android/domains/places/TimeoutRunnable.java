/*
 * Runs when the results request has taken too long: it hides the loading hint and icons and shows
 * the timeout text inside the fragment's progress container.
 */
package com.valnomex.android.domains.places;

import android.widget.TextView;

import com.valnomex.android.R;

final class TimeoutRunnable implements Runnable {

    final PlacesResultListFragment fragment;

    TimeoutRunnable(PlacesResultListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.hideProgress();
        ((TextView) fragment.progressView.findViewById(R.id.places_result_list_progressbar_timeout)).setVisibility(android.view.View.VISIBLE);
    }
}
