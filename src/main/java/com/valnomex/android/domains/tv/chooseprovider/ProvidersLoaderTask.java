/*
 * Background task that fetches TV providers for a location and postal code. computeInBackground
 * wraps the input with request info, serializes it and sends a getTVProviders query. onResult
 * stores an OK response on the overlay activity and then calls onResponseReady. Non-OK statuses
 * are logged, and null results are dropped silently.
 */
package com.valnomex.android.domains.tv.chooseprovider;

import android.util.Log;

import com.valnomex.android.domains.DomainTask;
import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.utils.JsonUtils;

import org.valnomex.service.entertain.GetTVProvidersParams;
import org.valnomex.service.entertain.TVProvidersInput;
import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.runtime.common.StatusCode;

final class ProvidersLoaderTask extends DomainTask {
    final TvChooseProviderOverlayActivity activity;
    final DelegateClient networkClient;

    ProvidersLoaderTask(final TvChooseProviderOverlayActivity activity,
            final DelegateClient networkClient) {
        super(activity);
        this.activity = activity;
        this.networkClient = networkClient;
    }

    @Override
    protected final void onResult(final Object result) {
        final ValnomexResponse tvListRequestResponse = (ValnomexResponse) result;

        // Responses arriving after the activity was stopped are ignored
        if (!activity.paused) {
            if (tvListRequestResponse != null) {
                if (tvListRequestResponse.status.equals(StatusCode.STATUS_OK)) {
                    // The response is stored before the notification, so the activity can read the
                    // new response when onResponseReady runs.
                    activity.setResponse(tvListRequestResponse);
                    activity.onResponseReady();
                } else {
                    Log.e(TvChooseProviderOverlayActivity.TAG, "Received status: " + tvListRequestResponse.status.toString());
                }
            }
        }
    }

    @Override
    protected final Object computeInBackground(final Object[] params) {
        // The params array must be a TVProvidersInput[], or this cast throws; only its first
        // element is used.
        final TVProvidersInput input = ((TVProvidersInput[]) params)[0];

        final GetTVProvidersParams tvListRequest = new GetTVProvidersParams();

        tvListRequest.tvProviderInput = input;
        tvListRequest.requestInfo = DelegateClient.createRequestInfo();

        final String tvListJsonRequest = JsonUtils.toJson(tvListRequest);

        final String tvListResult = networkClient.getDelegateClient().queryEntertainment(
                "getTVProviders", tvListJsonRequest, "EntertainmentOutput");

        // Returns null if the reply cannot be parsed, which onResult ignores.
        return JsonUtils.parseOrNull(tvListResult, ValnomexResponse.class);
    }
}
