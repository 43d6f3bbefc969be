/*
 * Receives the answer to the business-finder request that PlacesResultListFragment sends. On
 * success, it cancels the pending timeout, hides the progress view, stores the raw response and
 * the parsed business list in the fragment, and asks the fragment to fill its list. On error, it
 * only logs, so the timeout callback stays queued.
 */
package com.valnomex.android.domains.places;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.valnomex.android.domains.ResponseDispatcher;
import com.valnomex.android.domains.error.ErrorMessage;
import com.valnomex.android.utils.JsonUtils;

import org.valnomex.service.places.GetBusinessListOutput;
import org.valnomex.service.runtime.common.ValnomexResponse;

final class PlacesResultHandler extends ResponseDispatcher {
    final PlacesResultListFragment fragment;
    final LayoutInflater inflater;
    final View view;

    PlacesResultHandler(PlacesResultListFragment fragment, LayoutInflater inflater, View view) {
        this.fragment = fragment;
        this.inflater = inflater;
        this.view = view;
    }

    @Override
    public final void handleResponse(ValnomexResponse valnomexResponse) {
        // We've got the response, stop counting down for timeout
        fragment.handler.removeCallbacks(fragment.timeoutRunnable);
        // Hiding the progress container here replaces the hideProgress call made on the path where
        // a response is already cached.
        fragment.progressView.setVisibility(android.view.View.GONE);
        fragment.response = valnomexResponse;
        // showResults reads this parsed output field, so it has to be set before that call.
        fragment.output = JsonUtils.extractPlatformResponse(valnomexResponse, GetBusinessListOutput.class);

        // Populate the listview view with what we got!
        fragment.showResults(inflater, fragment.response);
    }

    @Override
    public final void onError(ValnomexResponse valnomexResponse, ErrorMessage errorMessage) {
        // The timeout runnable is not removed here, so the timeout message still appears once the
        // delay runs out.
        Log.e(fragment.TAG, "Received bad response from delegate");
    }
}
