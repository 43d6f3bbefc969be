/*
 * Background task that asks the entertainment service for available entertainment for a given
 * input. computeInBackground builds the request, serializes it to JSON, sends an
 * availableEntertainment query and parses the reply. onResult then receives that parsed response
 * and posts a ProviderChoiceRunnable on the activity's main-thread handler, but only for an OK
 * status; any other status is logged.
 */
package com.valnomex.android.domains.tv.chooseprovider;

import android.util.Log;

import com.valnomex.android.domains.DomainTask;
import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.utils.JsonUtils;

import org.valnomex.service.entertain.AvailableEntertainmentParams;
import org.valnomex.service.entertain.EntertainmentInput;
import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.runtime.common.StatusCode;

final class AvailableEntertainmentLoader extends DomainTask {
    final TvChooserProviderLoaderActivity activity;
    final DelegateClient networkClient;

    AvailableEntertainmentLoader(final TvChooserProviderLoaderActivity activity,
            final DelegateClient networkClient) {
        super(activity);
        this.activity = activity;
        this.networkClient = networkClient;
    }

    @Override
    protected final void onResult(final Object result) {
        final ValnomexResponse response = (ValnomexResponse) result;

        // A null result, which comes from a reply that could not be parsed, is dropped without
        // logging.
        if (response != null) {
            if (response.status.equals(StatusCode.STATUS_OK)) {
                // The runnable gets both this task and the response, and it runs on the handler's
                // thread rather than inside onResult.
                activity.mainHandler.post(new ProviderChoiceRunnable(this, response));
            } else {
                Log.e(TvChooserProviderLoaderActivity.logTag, "Received status: " + response.status.toString());
            }
        }
    }

    @Override
    protected final Object computeInBackground(final Object[] params) {
        // The params array must be an EntertainmentInput[], or this cast throws; only its first
        // element is used.
        final EntertainmentInput input = ((EntertainmentInput[]) params)[0];

        final AvailableEntertainmentParams entertainmentRequest = new AvailableEntertainmentParams();

        entertainmentRequest.input = input;
        entertainmentRequest.requestInfo = DelegateClient.createRequestInfo();
        // No location is sent with this request; only the input and the request info are filled
        // in.
        entertainmentRequest.selectedLocation = null;

        final String requestJson = JsonUtils.toJson(entertainmentRequest);

        final String byteResult = networkClient.getDelegateClient().queryEntertainment(
                "availableEntertainment", requestJson, "EntertainmentOutput");

        return JsonUtils.parseOrNull(byteResult, ValnomexResponse.class);
    }
}
